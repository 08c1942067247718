/*
 * Turns a minute count into a localized label with days, hours and minutes, using plural resources
 * and a leading in_time string.
 */
package com.brarelin.beauty.utils

import android.content.Context
import com.brarelin.beauty.R

class MetricsUtils {

    companion object {

        /**
         * Example: 1530 minutes gives totalHours 25 and min 30, so 1 day, 1 hour, 30 minutes. Zero
         * parts are skipped, and each part adds a trailing space.
         */
        fun getDurationLabel(minutes: Int, context: Context): String {
            val totalHours = minutes / 60
            val min = minutes % 60
            val days = totalHours / 24
            val hours = totalHours % 24

            val daysName = when {
                // The count is passed twice: once to pick the plural form and once as the format
                // argument.
                days != 0 -> context.resources.getQuantityString(
                    R.plurals.day_plurals,
                    days,
                    days
                ) + " "
                else -> ""
            }
            val hoursName = when {
                hours != 0 -> context.resources.getQuantityString(
                    R.plurals.hour_plurals,
                    hours,
                    hours
                ) + " "
                else -> ""
            }
            val minutesName = when {
                min != 0 -> context.resources.getQuantityString(
                    R.plurals.minute_plurals,
                    min,
                    min
                ) + " "
                else -> ""
            }
            // For 0 minutes every part is empty, so the result is just the in_time text and one
            // space. Negative input truncates toward zero, so -90 gives -1 hour and -30 minutes.
            return "${context.getString(R.string.in_time)} $daysName$hoursName$minutesName"
        }
    }
}
