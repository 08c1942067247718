/*
 * Gson wrapper for a JSON object whose categories array holds ExpenseCategoryLocal entries.
 */
package com.brarelin.beauty.models

import com.google.gson.annotations.SerializedName

data class DefaultExpenseCategories(
    @SerializedName("categories")
    val categories: List<ExpenseCategoryLocal>
)
