/*
 * Keeps a draft Expense, with a random UUID id and the current time as its creation date, that the
 * screen edits through setters before saving it. Reading categoriesState adds the repository's
 * category stream as a source of a mediator and caches each loaded list, so selectCategory can
 * check ids against it. saveExpense checks the draft and either posts a localized error to
 * errorLiveData or forwards the repository's save results through saveExpenseMediator.
 */
package com.brarelin.beauty.ui.expense.addExpense

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brarelin.beauty.R
import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.tables.Expense
import com.brarelin.beauty.database.tables.ExpenseCategory
import com.brarelin.beauty.repositories.ExpenseRepositoryImpl

import java.util.Date
import java.util.UUID

import javax.inject.Inject

class AddExpenseViewModel(val app: Application, var expenseRepositoryImpl: ExpenseRepositoryImpl) :
    ObservableAndroidViewModel(app) {

    /**
     * Empty until a categoriesState source emits data, so selectCategory clears the category
     * whenever a box is checked before loading.
     */
    var categories: List<ExpenseCategory> = arrayListOf()

    var mediator = MediatorLiveData<Result<List<ExpenseCategory>>>()

    var expense: Expense = Expense(UUID.randomUUID().toString()).apply {
        createdAt = Date()
    }

    var errorLiveData = MutableLiveData<String>()
    var saveExpenseMediator = MediatorLiveData<Result<Long>>()


    val categoriesState: LiveData<Result<List<ExpenseCategory>>>
        get() {
        // Each read of this property asks the repository again and adds that stream to the same
        // mediator.
        mediator.addSource(expenseRepositoryImpl.getCategories(false), Observer { result ->
            result?.data?.let {
                // Only non-null data replaces the cache, so an error result keeps the last good
                // list.
                categories = it
            }

            result.error?.printStackTrace()
            // Every result goes to observers, whether it carries data or an error.
            mediator.value = result
        })
        return mediator
    }

    fun selectCategory(categoryId: String, isChecked: Boolean) {
        // Unchecking the selected category clears it, and an id not in the loaded list also clears it.
        expense.categoryId = if (isChecked) categories.find { it.id == categoryId }?.id
            else expense.categoryId.takeIf { it != categoryId }
    }

    fun updateCost(costText: String) {
        // Text that does not parse, such as "12,5", gives a null cost, which saveExpense reports
        // as missing, while "12.5" gives 12.5f.
        expense.cost = costText.toFloatOrNull()
    }

    fun updateComment(commentText: String) {
        expense.description = commentText
    }


    fun saveExpense() {
        // The category is checked first, so when both values are missing only the category error
        // is shown.
        when {
            expense.categoryId.isNullOrEmpty() -> errorLiveData.value = app.getString(R.string.empty_expense_category)
            expense.cost == null -> errorLiveData.value = app.getString(R.string.empty_expense_cost)
            else -> saveExpenseMediator.addSource(expenseRepositoryImpl.saveExpense(expense), Observer { result ->
                saveExpenseMediator.value = result
            })
        }
    }

    fun addNewCategory(category: ExpenseCategory?) {
        category?.let {
            // The id is taken without checking it against the loaded categories, and a null
            // category leaves the current one unchanged.
            expense.categoryId = it.id
        }
    }

    fun updateDate(time: Date) {
        expense.createdAt = time
    }

    class Factory @Inject constructor(
        var application: Application,
        var expenseRepositoryImpl: ExpenseRepositoryImpl
    ) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns an AddExpenseViewModel for whatever class is requested.
            return (AddExpenseViewModel(application, expenseRepositoryImpl) as T)
        }

    }
}
