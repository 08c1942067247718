/*
 * One expense category row, with count and percent already formatted as text.
 */
package com.brarelin.beauty.ui.expense.categoriesList

data class CategoryUiModel(
    val name: String,
    val count: String,
    val cost: Double,
    val percent: String,
    val categoryId: String,
    var currencySymbol: String = ""
)
