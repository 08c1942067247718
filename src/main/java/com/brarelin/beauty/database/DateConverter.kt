package com.brarelin.beauty.database

import androidx.room.TypeConverter
import java.util.Date

/**
 * Dates are stored as epoch milliseconds in INTEGER columns.
 */
class DateConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time
}
