/*
 * Provides the expense list screen with query results and delete results from
 * ExpenseRepositoryImpl as LiveData. getExpenses swaps the repository source behind one mediator,
 * so observers keep the same LiveData when the filter changes. deleteExpense attaches each
 * repository delete result to deleteExpenseState and counts the results that carry data. Factory
 * builds this view model from an injected application and repository.
 */
package com.brarelin.beauty.ui.expense.expensesList

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.tables.Expense
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.repositories.ExpenseRepositoryImpl
import java.util.Date
import java.util.UUID
import javax.inject.Inject

class ExpensesViewModel(
    val app: Application,
    var expenseRepositoryImpl: ExpenseRepositoryImpl
) :
    ObservableAndroidViewModel(app) {

    var mediator: MediatorLiveData<Result<List<Expense>>> = MediatorLiveData()
    private var expensesSource: LiveData<Result<List<Expense>>>? = null

    /**
     * A null fromDate becomes Date(0), the start of the epoch, and a null toDate becomes the
     * moment of the call, so leaving both null queries everything up to now; categoryId is passed
     * on unchanged, null included.
     */
    fun getExpenses(fromDate: Date?, toDate: Date?, categoryId: String?): LiveData<Result<List<Expense>>> {
        // Each call replaces the previous query's source, so only the latest filter feeds the
        // mediator.
        expensesSource?.let { mediator.removeSource(it) }
        mediator.addSource(
            expenseRepositoryImpl.getExpenses(
                false,
                fromDate ?: Date(0),
                toDate ?: Date(System.currentTimeMillis()),
                categoryId
            ).also { expensesSource = it }
        ) {
            mediator.value = it
        }
        // The same mediator is returned on every call, so a caller that observes it once sees the
        // results of later filters too.
        return mediator
    }

    class Factory @Inject constructor(
        var application: Application,
        var expenseRepositoryImpl: ExpenseRepositoryImpl
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked, and the factory returns an ExpensesViewModel whatever
            // modelClass asks for.
            return ExpensesViewModel(application, expenseRepositoryImpl) as T
        }
    }

    /**
     * Each view model starts with a new expense whose id is a random UUID string.
     */
    var expense: Expense = Expense(id = UUID.randomUUID().toString())
    var errorLiveData: MutableLiveData<String> = MutableLiveData()
    var saveExpenseMediator: MediatorLiveData<Result<Long>> = MediatorLiveData()
    var profile = Profile.instance

    var deleteExpenseState = MediatorLiveData<Result<Int>>()
    var deletedCount = 0
    fun deleteExpense(expense: Expense) {
        // Every call attaches one more source, and every attached source keeps forwarding its
        // results into deleteExpenseState.
        deleteExpenseState.addSource(expenseRepositoryImpl.deleteExpense(expense)) {
            // deletedCount goes up once for each emission that has data, so a source that emits
            // data twice counts twice.
            it.data?.let { deletedCount++ }
            deleteExpenseState.value = it
        }
    }
}
