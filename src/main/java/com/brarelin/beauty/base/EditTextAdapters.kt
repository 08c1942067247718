/*
 * Two-way data binding adapters that bind a nullable Double to a TextView's text through the
 * custom attribute android:textNumberDecimal. The setter rewrites the text only when it differs
 * numerically, and the getter maps empty text, a lone "." or unparseable text to 0.0.
 */
package com.brarelin.beauty.base

import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter

/*
 *
 * custom DataBinding, holds a Double value of textview, accepts "."
 * */
class EditTextAdapters {
    companion object {
        @JvmStatic
        @BindingAdapter("android:textNumberDecimal")
        fun setTextString(view: TextView, value: Double?) {
            Log.e("Binding", "setTextString $value")
            // Null clears the field, and the getter then reads it back as 0.0.
            if (value == null) {
                view.text = ""
                return
            }
            var textValue = view.text.toString()
            if (TextUtils.isEmpty(textValue) || textValue == ".") {
                textValue = "0.0"
            }
            try {
                // Comparing as numbers avoids rewriting text the user is still typing: with text
                // "1." and value 1.0 nothing changes, so the cursor and the trailing dot stay.
                if (textValue.toDouble() != value) {
                    Log.e("Binding", "setTextString was set $value")
                    view.text = value.toString()
                }
            } catch (e: Exception) {
                view.text = ""
            }
        }

        @JvmStatic
        @InverseBindingAdapter(
            attribute = "android:textNumberDecimal",
            event = "android:textAttrChanged"
        )
        fun getTextString(view: TextView): Double {
            Log.e("Binding", "getTextString ${view.text}")
            if (TextUtils.isEmpty(view.text.toString()))
                return 0.0
            return if (view.text.toString() == ".")
                0.0
            else {
                try {
                    (view.text.toString()).toDouble()
                } catch (e: Exception) {
                    return 0.0
                }
            }

        }
    }
}
