/*
 * Declares expense operations over a date range: listing expenses, optionally filtered by
 * category, listing expenses with their category, and categories with their expenses. It also
 * covers saving and deleting expenses and saving expense categories singly or in bulk. Each result
 * is delivered as a Result inside LiveData.
 */
package com.brarelin.beauty.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.CategoryWithExpense
import com.brarelin.beauty.database.relations.ExpenseWithCategory
import com.brarelin.beauty.database.tables.Expense
import com.brarelin.beauty.database.tables.ExpenseCategory

import java.util.Date

interface ExpensesRepository {
    fun getExpensesWithCategories(
        isConnected: Boolean,
        fromDate: Date,
        toDate: Date
    ): LiveData<Result<List<ExpenseWithCategory>>>

    fun getExpenses(
        isConnected: Boolean,
        fromDate: Date,
        toDate: Date,
        categoryId: String? = null
    ): LiveData<Result<List<Expense>>>

    fun saveExpense(expense: Expense): MutableLiveData<Result<Long>>
    fun deleteExpense(expense: Expense): LiveData<Result<Int>>
    fun getCategoriesWithExpenses(
        isConnected: Boolean,
        fromDate: Date,
        toDate: Date
    ): LiveData<Result<List<CategoryWithExpense>>>

    fun getCategories(
        isConnected: Boolean,
        withDefaultCategories: Boolean = true
    ): LiveData<Result<List<ExpenseCategory>>>

    fun saveCategory(category: ExpenseCategory): MutableLiveData<Result<Long>>
    fun saveCategories(categories: List<ExpenseCategory>): MutableLiveData<Result<List<Long>>>
}
