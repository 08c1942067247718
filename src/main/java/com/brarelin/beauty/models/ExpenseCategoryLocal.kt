/*
 * Gson model for an expense category, with a mapper into the ExpenseCategory table entity.
 */
package com.brarelin.beauty.models

import com.brarelin.beauty.database.tables.ExpenseCategory
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Locale

data class ExpenseCategoryLocal(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: Name,
    @SerializedName("createdAt")
    val createdAt: Long
)

fun ExpenseCategoryLocal.map(): ExpenseCategory {
    val category = ExpenseCategory(this.id)
    /**
     * uk, ru and pl each use their own field; any other language, such as de, falls back to en.
     */
    category.name = when (Locale.getDefault().language) {
        "uk" -> this.name.uk
        "ru" -> this.name.ru
        "pl" -> this.name.pl
        else -> this.name.en
    }
    /**
     * createdAt is read as epoch milliseconds, which is what Date(Long) expects.
     */
    category.createdAt = Date(this.createdAt)
    return category
}
