/*
 * Formats prices, dates, times and durations into TextView text for data binding layouts. A price
 * gets the default locale's currency code as a prefix. Dates and times use locale-aware
 * SimpleDateFormat patterns and leave the text unchanged when null. Durations show as
 * hours:minutes.
 */
package com.brarelin.beauty.base

import android.widget.TextView
import androidx.databinding.BindingAdapter
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

class TextViewAdapters {

    companion object {
        @JvmStatic
        @BindingAdapter("android:textPrice")
        fun textPrice(view: TextView, price: Double?) {
            // The currency comes from the device's default locale, not from the price, so the same
            // number shows a different code on devices with different locales.
            val currency = Currency.getInstance(Locale.getDefault())
            val currencyCode = currency.currencyCode
            // For example, 250.0 is whole and prints as 250, while 12.5 prints as 12.5.
            if (price != null) {
                // whole prices without decimals, others with up to two
                view.text = "$currencyCode ${(if (price%1 == 0.0) DecimalFormat("#") else DecimalFormat("#.##")).format(
                    price
                )}"
            } else {
                // A null price shows a fixed placeholder text instead of a number.
                view.text = "Нет цены"
            }
        }

        @JvmStatic
        @BindingAdapter("android:textDate")
        fun textDate(view: TextView, date: Date?) {
            date?.let {
                val sdf = SimpleDateFormat("E, dd MMMM yyyy", Locale.getDefault())
                view.text = sdf.format(it)
            }
        }

        @JvmStatic
        @BindingAdapter("android:textTime")
        fun textTime(view: TextView, date: Date?) {
            date?.let {
                val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                view.text = sdf.format(it)
            }
        }

        @JvmStatic
        @BindingAdapter("android:textTimeDuration")
        fun textTimeDuration(view: TextView, durationMillis: Long) {
            // Zero clears the text. Otherwise 5400000 ms shows as 01:30: hours come from whole
            // 3600000 ms blocks, minutes from the remainder, and seconds are dropped.
            if (durationMillis == 0L)
                view.text = ""
            else
                view.text = String.format(
                "%02d:%02d",
                    durationMillis / 3600000L,
                    durationMillis % 3600000L / 60000L
            )
        }
    }

}
