/*
 * Room entity for one expense that references an ExpenseCategory row by categoryId, also
 * Parcelable so it can be passed between screens, with an empty placeholder value built by the
 * companion.
 */
package com.brarelin.beauty.database.tables

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * One spending record; an empty id marks the "nothing added" value from empty().
 */
@Parcelize
@Entity(foreignKeys = [
    ForeignKey(entity = ExpenseCategory::class, parentColumns = ["id"], childColumns = ["categoryId"], onDelete = ForeignKey.CASCADE)
])
/**
 * Because of the cascading foreign key, deleting an ExpenseCategory row also deletes every Expense
 * whose categoryId holds that category's id.
 */
data class Expense(
    @PrimaryKey @Expose var id: String,
    @Expose var description: String? = null,
    @Expose var createdAt: Date? = null,
    @Expose var cost: Float? = null,
    @Expose var categoryId: String? = null
) : Parcelable {

    fun isNotEmpty(): Boolean = id.isNotEmpty()

    companion object {
        // Builds an Expense with only the id set and every other field null.
        operator fun invoke(id: String): Expense = Expense(id = id)

        fun empty(): Expense = Expense("")
    }
}
