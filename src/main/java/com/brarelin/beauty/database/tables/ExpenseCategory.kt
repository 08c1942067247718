package com.brarelin.beauty.database.tables

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * A user's expense group; every field travels in the parcel.
 */
@Parcelize
@Entity
data class ExpenseCategory(
    @PrimaryKey @Expose var id: String,
    @Expose var name: String? = null,
    @Expose var createdAt: Date? = null
) : Parcelable
