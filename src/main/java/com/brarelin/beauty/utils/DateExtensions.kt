/*
 * Formats days and months as short or full text in the default locale, and moves a Date to the
 * first or last millisecond of its local day; the two clamps together bound a whole-day range.
 */
package com.brarelin.beauty.utils

import java.time.DayOfWeek
import java.time.Month
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun DayOfWeek.displayText(): String = getDisplayName(TextStyle.SHORT, Locale.getDefault())

fun Month.displayText(short: Boolean): String =
    getDisplayName(if (short) TextStyle.SHORT_STANDALONE else TextStyle.FULL_STANDALONE, Locale.getDefault())

fun to0Time(date: Date): Date = Calendar.getInstance().apply {
    time = date
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time

fun to24Time(date: Date): Date = Calendar.getInstance().apply {
    time = date
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}.time

/**
 * A null date becomes the epoch instant, so callers always get a non-null Date.
 */
fun Date?.orEmpty(): Date = this ?: Date(0)
