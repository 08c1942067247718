/*
 * Builds one new expense category and saves it through ExpensesRepository, reporting the outcome
 * on saveCategoryMediator. The category gets a random UUID id and a creation date when the
 * ViewModel is built, and its name only when saveExpenseCategory runs. Callers observe the
 * mediator, then call saveExpenseCategory with the entered name. The nested Factory supplies the
 * injected Application and repository.
 */
package com.brarelin.beauty.ui.expense.addCategory

import android.app.Application

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.tables.ExpenseCategory
import com.brarelin.beauty.repositories.ExpensesRepository

import java.util.Date
import java.util.UUID

import javax.inject.Inject

class AddExpenseCategoryViewModel(
    val app: Application,
    var expensesRepository: ExpensesRepository,
) : ObservableAndroidViewModel(app) {

    var saveCategoryMediator = MediatorLiveData<Result<ExpenseCategory>>()
    /**
     * The id is fixed once per ViewModel, so every save from this instance uses the same id.
     */
    val expenseCategory = ExpenseCategory(UUID.randomUUID().toString())

    init {
        expenseCategory.createdAt = Date()
    }

    fun saveExpenseCategory(name: String) {
        expenseCategory.name = name
        // Each call adds a new source to the mediator, which emits the local category once the
        // repository's LiveData reports it stored, or the repository's error otherwise.
        saveCategoryMediator.addSource(expensesRepository.saveCategory(expenseCategory)){ result ->
            saveCategoryMediator.value = Result<ExpenseCategory>().apply {
                // Data is set only when the repository reports no error, so a non-null data means
                // success and a failure carries only the error.
                if (result.error == null) data = expenseCategory
                error = result.error
            }
        }
    }



    class Factory @Inject constructor(var application: Application,var expensesRepository: ExpensesRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and this ViewModel is always returned, so the unchecked cast
            // holds only when the caller asks for AddExpenseCategoryViewModel.
            return AddExpenseCategoryViewModel(application, expensesRepository) as T
        }
    }
}
