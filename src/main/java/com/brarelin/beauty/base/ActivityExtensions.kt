/*
 * Extension helpers for activities, fragments and views: a navigation bar colour that follows day
 * or night mode, several ways to dismiss the soft keyboard, and a two-line Snackbar. Each keyboard
 * helper ends in hideSoftInputFromWindow with the window token of a focused or supplied view.
 */
package com.brarelin.beauty.base

import android.app.Activity
import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.brarelin.beauty.R

fun AppCompatActivity.setupNavigationBarColor() {
    // Masking uiMode keeps only its night bits; UI_MODE_NIGHT_UNDEFINED matches neither branch, so
    // the bar colour is left unchanged.
    when (resources.configuration.uiMode and UI_MODE_NIGHT_MASK) {
        // resolveAttribute fills the TypedValue with the theme's colorBackground, and its data
        // field is used as the colour int.
        UI_MODE_NIGHT_YES -> window.navigationBarColor = TypedValue().also {
            theme.resolveAttribute(android.R.attr.colorBackground, it, true)
        }.data // night mode

        UI_MODE_NIGHT_NO -> window.navigationBarColor =
            ContextCompat.getColor(this, R.color.backgroundLight) // day mode

    }
}

fun AppCompatActivity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With nothing focused, a fresh View is used instead; it is not attached, so its window token
    // is null.
    val view: View = currentFocus ?: View(this)
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun FragmentActivity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view: View = currentFocus ?: View(this)
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun View.showSnackBar(text: String) {
    val snackbar = Snackbar.make(this, text, Snackbar.LENGTH_SHORT)
    val snackbarText = snackbar.view.findViewById(R.id.snackbar_text) as TextView
    snackbarText.maxLines = 2
    // Anchoring to the view itself places the Snackbar above that view.
    snackbar.setAnchorView(this)
    snackbar.show()
}

fun Fragment.hideKeyboard() {
    view?.let { activity?.hideKeyboard(it) }
}

fun Activity.hideKeyboard() {
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}
