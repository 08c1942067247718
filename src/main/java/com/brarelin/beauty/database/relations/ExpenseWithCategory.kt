package com.brarelin.beauty.database.relations

import com.brarelin.beauty.database.tables.Expense
import com.brarelin.beauty.database.tables.ExpenseCategory

/**
 * Relation holder; both fields stay null until filled in.
 */
class ExpenseWithCategory  {
    var expense: Expense? = null

    var categories: List<ExpenseCategory>? = null
}
