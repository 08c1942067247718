@file:JvmName("StringsUtilsKt")

package com.brarelin.beauty.utils

import android.content.Context
import android.net.Uri
import com.brarelin.beauty.R

fun String?.toImageUri(context: Context): Uri {
    return when {
        // Null or empty falls back to the bundled empty_image drawable.
        this.isNullOrEmpty() -> {
            // default image
            val finishPackageName = context.packageName
            val defaultUri = "android.resource://$finishPackageName/${R.drawable.empty_image}"
            Uri.parse(defaultUri)
        }
        // Any string containing "content" is parsed unchanged.
        this.contains("content") -> {
            Uri.parse(this)
        }
        else -> {
            // Anything else is read as a path inside the app's assets.
            val defaultUri = "file:///android_asset/$this"
            Uri.parse(defaultUri)
        }
    }
}
