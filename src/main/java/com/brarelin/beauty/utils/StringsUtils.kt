/*
 * Builds display helpers: SpannableStrings with size or color spans, and a URI that picks a
 * default drawable, a content reference or an asset path.
 */
package com.brarelin.beauty.utils

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import com.brarelin.beauty.R

object StringsUtils{

    fun initSmallerString(normalText: String, smallText: String?): SpannableString {

        val resultText = "$normalText $smallText"

        val result = SpannableString(resultText)
        // Halves the size from the joining space to the end, so a null smallText shows as "null"
        // at half size.
        result.setSpan(RelativeSizeSpan(0.5f), normalText.length, result.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return result
    }

    fun colorizedStatInfo(info: String, divideSymbol: String, count: Int, context: Context) : SpannableString {
        val countList = info.split(divideSymbol)

        val result = SpannableString(info)

        try {
            // Colors the last count characters before the first divideSymbol plus one after, e.g.
            // "12/20", "/", 2 colors "12/"; out-of-range indices throw and are only printed.
            result.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.green
                    )
                ), countList[0].length - count, countList[0].length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception){
            e.printStackTrace()
        }

        return result
    }
}

fun String?.toImageUri(context: Context): Uri {
    return when {
        this.isNullOrEmpty() -> {
            // default image
            val finishPackageName = context.packageName
            val defaultUri = "android.resource://$finishPackageName/${R.drawable.empty_image}"
            Uri.parse(defaultUri)
        }
        // Any value containing "content" is parsed as is; everything else is read as an asset
        // path.
        this.contains("content") -> {
            Uri.parse(this)
        }
        else -> {
            val defaultUri = "file:///android_asset/$this"
            Uri.parse(defaultUri)
        }
    }
}
