/*
 * Room result that pairs one expense category with every expense whose categoryId matches its id.
 * It then turns that pair into a list-row model holding a name, a formatted item count, the summed
 * cost and a percentage of a total supplied by the caller.
 */
package com.brarelin.beauty.database.relations

import android.content.Context
import androidx.room.Embedded
import androidx.room.Relation
import com.brarelin.beauty.R
import com.brarelin.beauty.database.tables.Expense
import com.brarelin.beauty.database.tables.ExpenseCategory
import com.brarelin.beauty.ui.expense.categoriesList.CategoryUiModel
import kotlin.math.roundToInt

class CategoryWithExpense {
    @Embedded
    var category: ExpenseCategory? = null

    @Relation(parentColumn = "id", entityColumn = "categoryId")
    var expenses: List<Expense>? = null

    /**
     * Adds each expense's cost as a Double and counts a null cost as zero, so with no expenses
     * loaded it returns 0.0; for example, costs 10, null and 5.5 give 15.5.
     */
    fun getCategorySumCost(): Double {
        var sum = 0.0
        expenses?.forEach { sum += it.cost ?: 0.0f }
        return sum
    }

    fun mapToUiModel(context: Context, totalSum: Double): CategoryUiModel {
        // Fraction of the overall total, e.g. 25.0 of 100.0 gives 0.25, shown as "25"; a zero total
        // gives 0.
        val percentage = if (totalSum != 0.0) getCategorySumCost() / totalSum else 0.0
        // Shares that would round to 0 or 100 are shown as bounds instead
        val formattedPercentage: String = when {
            percentage in 0.0..0.009999 -> "< 1"
            percentage in 0.999..0.999999999 -> "> 99"
            else -> (percentage * 100).roundToInt().toString()
        }

        // A missing category yields an empty name and an empty id in the row.
        return CategoryUiModel(
            category?.name ?: "",
            String.format(
                context.getString(R.string.category_count),
                expenses?.size ?: 0
            ),
            getCategorySumCost(),
            "$formattedPercentage%",
            category?.id ?: ""
        )
    }
}
