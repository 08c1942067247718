/*
 * Room result that loads one expense with the categories whose id equals the expense's categoryId;
 * the list is empty when none match.
 */
package com.brarelin.beauty.database.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.brarelin.beauty.database.tables.Expense
import com.brarelin.beauty.database.tables.ExpenseCategory

class ExpenseWithCategory  {
    @Embedded
    var expense: Expense? = null

    @Relation(parentColumn = "categoryId", entityColumn = "id")
    var categories: List<ExpenseCategory>? = null
}
