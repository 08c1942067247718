/*
 * Formats Double and Float amounts as text with spaces between thousands groups, taking the other
 * number symbols from the default locale.
 */
package com.brarelin.beauty.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun Double.toMoney() : String{
    // A fractional part keeps one digit, so 1234.56 gives "1 234.6" where the locale's decimal
    // mark is a dot.
    val pattern = if((this - this.toInt()) != 0.0) "###,###.#" else "###,###"
    val customSymbols = DecimalFormatSymbols(Locale.getDefault())
    customSymbols.groupingSeparator = ' '
    return DecimalFormat(pattern, customSymbols).format(this)
}

fun Float.toMoney() : String{
    val pattern = if((this - this.toInt()) != 0.0f) "###,###.#" else "###,###"
    val customSymbols = DecimalFormatSymbols(Locale.getDefault())
    customSymbols.groupingSeparator = ' '
    return DecimalFormat(pattern, customSymbols).format(this)
}
