/*
 * Turns a date-ranged stream of expenses, each with its categories, into a live list of categories
 * with their expenses. One mediator is kept for the view model's lifetime, and only its upstream
 * source is swapped on each range request, so observers keep the same LiveData when the range
 * changes. Grouping uses each expense's first category only. The nested Factory builds the view
 * model from an injected application and repository.
 */
package com.brarelin.beauty.ui.expense.categoriesList

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.CategoryWithExpense
import com.brarelin.beauty.database.relations.ExpenseWithCategory
import com.brarelin.beauty.database.tables.Expense
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.repositories.ExpenseRepositoryImpl

import java.util.Date
import java.util.UUID

import javax.inject.Inject

class ExpenseCategoriesViewModel(val app: Application, var expenseRepositoryImpl: ExpenseRepositoryImpl) : ObservableAndroidViewModel(app) {

    var expense: Expense = Expense(UUID.randomUUID().toString())

    var profile: Profile? = Profile.getInstance()
    var fromDate: Date? = null
    var toDate: Date? = null
    var errorLiveData: MutableLiveData<String> = MutableLiveData()
    var mediator: MediatorLiveData<Result<List<CategoryWithExpense>>> = MediatorLiveData()
    var saveExpenseMediator: MediatorLiveData<Result<Long>> = MediatorLiveData()
    /**
     * Holds the repository source currently attached to the mediator so the next request can
     * detach it.
     */
    private var expensesSource: LiveData<Result<List<ExpenseWithCategory>>>? = null

    /**
     * The defaults reuse the last stored range, so a call with no arguments refreshes the same
     * window; the dates are stored before the query so later default calls see them.
     */
    fun getCategoriesWithExpenses(fromDate: Date? = this.fromDate, toDate: Date? = this.toDate): LiveData<Result<List<CategoryWithExpense>>> {
        this.toDate = toDate
        this.fromDate = fromDate
        // A null start means the epoch (Date(0)). A null end means the current time, read at each
        // call, so it does not stay fixed at the first request. The previous request's source is
        // removed first, so only the latest range feeds the mediator.
        expensesSource?.let { mediator.removeSource(it) }
        mediator.addSource(expenseRepositoryImpl.getExpensesWithCategories(false, fromDate ?: Date(0), toDate
                ?: Date(System.currentTimeMillis())).also { expensesSource = it }) {
            // A result with null data posts nothing, so observers keep the previous list.
            it?.data?.let { data ->
                mediator.value = Result<List<CategoryWithExpense>>().apply {
                    this.data = convertToCategoryWithExpenses(data)
                }
            }
            it.error?.printStackTrace()
        }
        return mediator
    }

    @Suppress("DuplicatedCode")
    fun convertToCategoryWithExpenses(expensesWithCategory: List<ExpenseWithCategory>): MutableList<CategoryWithExpense> {
        // Example: A and B with first category Food and C with no category give two groups, Food
        // [A, B] and null [C], in order of first appearance.
        return expensesWithCategory.groupBy { it.categories?.firstOrNull() }.map { (category, list) ->
            CategoryWithExpense().apply {
                this.category = category
                expenses = list.map { it.expense!! }.toMutableList()
            }

        }.toMutableList()
    }

    @Suppress("UNCHECKED_CAST")
    class Factory @Inject constructor(var application: Application, var expenseRepositoryImpl: ExpenseRepositoryImpl) : ViewModelProvider.Factory {
        /**
         * Every requested class gets this view model through an unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ExpenseCategoriesViewModel(application, expenseRepositoryImpl) as T
        }
    }
}
