/*
 * A data binding adapter that copies the app:enabledBy boolean directly onto the view's enabled
 * state.
 */
package com.brarelin.beauty.base

import android.view.View
import androidx.databinding.BindingAdapter

class ViewAdapters {
    companion object {
        @JvmStatic
        @BindingAdapter("app:enabledBy")
        fun enabledBy(view: View, isChanged: Boolean) {
            view.isEnabled = isChanged
        }
    }
}
