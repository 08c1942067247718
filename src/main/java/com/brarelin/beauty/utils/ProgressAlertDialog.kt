package com.brarelin.beauty.utils

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StyleRes

/**
 * A small dialog that shows a spinner, an optional icon and a message while work runs.
 */
class ProgressAlertDialog(context: Context, @StyleRes theme: Int, message: String) :
    Dialog(context, theme) {

    val icon = ImageView(context)

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(icon)
            addView(ProgressBar(context))
            addView(TextView(context).apply { text = message })
        })
    }
}
