/*
 * Serves expenses and expense categories from the app database to callers as LiveData. Every
 * public method follows one pattern: create an empty LiveData and a Result holder, then launch a
 * coroutine on the main dispatcher. That coroutine runs the DAO call inside
 * withContext(Dispatchers.IO), stores either the returned data or the caught exception in the
 * Result, and publishes it in finally. The LiveData is returned before any value is set, so
 * callers must observe it to get the outcome. getCategories can seed default categories through
 * createDefaultCategories before reading.
 */
package com.brarelin.beauty.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.AppDatabase
import com.brarelin.beauty.database.relations.CategoryWithExpense
import com.brarelin.beauty.database.relations.ExpenseWithCategory
import com.brarelin.beauty.database.tables.Expense
import com.brarelin.beauty.database.tables.ExpenseCategory
import com.brarelin.beauty.models.map
import com.brarelin.beauty.network.NetworkService
import com.brarelin.beauty.utils.DefaultExpenseCategoriesManager
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All reads and writes go through the DAOs on database; context is used only to build the default
 * categories in createDefaultCategories.
 */
class ExpenseRepositoryImpl @Inject constructor(
    var network: NetworkService,
    var database: AppDatabase,
    var context: Context
) : ExpensesRepository {

    override fun saveCategory(category: ExpenseCategory): MutableLiveData<Result<Long>> {
        val livedata = MutableLiveData<Result<Long>>()
        val result = Result<Long>()
        // Launching on Main means the finally block sets livedata.value on the main thread, which
        // LiveData.setValue requires, while withContext moves the DAO call off it.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    result.data = database.expenseCategoryDao.insertOrUpdate(category)
                }
            } catch (e: Exception) {
                // On failure the exception is kept in the Result and data is left untouched, so
                // observers must check error rather than expect a thrown exception.
                result.error = e
            } finally {
                // finally runs on success and on failure alike, so each call publishes exactly one
                // Result to its LiveData.
                livedata.value = result
            }
        }
        return livedata
    }

    override fun saveCategories(categories: List<ExpenseCategory>): MutableLiveData<Result<List<Long>>> {
        val livedata = MutableLiveData<Result<List<Long>>>()
        val result = Result<List<Long>>()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    // The whole list goes to the DAO in a single insertAll call, and the list it
                    // returns is forwarded unchanged.
                    result.data = database.expenseCategoryDao.insertAll(categories)
                }
            } catch (e: Exception) {
                result.error = e
            } finally {
                livedata.value = result
            }
        }
        return livedata
    }

    // Seeds the default categories when the category table is empty.
    suspend fun createDefaultCategories(){
        withContext(Dispatchers.IO){
            val expenseCategoryDao = database.expenseCategoryDao
            // A null result from getAll makes the comparison null == 0, which is false, so nothing
            // is seeded; a non-empty table is also skipped, so repeated calls do not insert the
            // defaults twice.
            if(expenseCategoryDao.getAll()?.size == 0){
                val manager = DefaultExpenseCategoriesManager()
                val categories = manager.buildDefaultCategories(context)
                // Each default entry is converted with map() before the single bulk insert.
                database.expenseCategoryDao.insertAll(
                    categories.categories.map { it.map() }
                )
            }
        }
    }

    override fun saveExpense(expense: Expense): MutableLiveData<Result<Long>> {
        val livedata = MutableLiveData<Result<Long>>()
        val result = Result<Long>()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    result.data = database.expenseDao.insertOrUpdate(expense)
                }
            } catch (e: Exception) {
                result.error = e
            } finally {
                livedata.value = result
            }
        }
        return livedata
    }

    override fun getExpensesWithCategories(
        isConnected: Boolean,
        fromDate: Date,
        toDate: Date
    ): LiveData<Result<List<ExpenseWithCategory>>> {
        val livedata =
            MutableLiveData<Result<List<ExpenseWithCategory>>>()
        val result = Result<List<ExpenseWithCategory>>()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    // Both dates are passed as epoch milliseconds via Date.time, so the DAO
                    // filters on numeric timestamps.
                    result.data = database.expenseDao.getAllExpensesWithCategories(fromDate.time, toDate.time)
                }
            } catch (e: Exception) {
                result.error = e
            } finally {
                livedata.value = result
            }
        }
        return livedata
    }

    override fun getCategoriesWithExpenses(
        isConnected: Boolean,
        fromDate: Date,
        toDate: Date
    ): LiveData<Result<List<CategoryWithExpense>>> {
        val livedata =
            MutableLiveData<Result<List<CategoryWithExpense>>>()
        val result = Result<List<CategoryWithExpense>>()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    val categories =
                        database.expenseCategoryDao.getCategoriesWithExpenses()
                    // The relation loads every expense of a category; only those in the range stay,
                    // ends included as in getExpensesWithCategories.
                    categories.forEach { c -> c.expenses = c.expenses?.filter { it.createdAt?.time in fromDate.time..toDate.time } }
                    // For a range 1000..2000, expenses at 1000 and 2000 stay and one at 2001 is
                    // dropped. A null createdAt yields null, which is not in the range, so that
                    // expense is dropped. Categories with no matching expenses remain, but with an
                    // empty list.
                    result.data = categories
                }
            } catch (e: Exception) {
                result.error = e
            } finally {
                livedata.value = result
            }
        }
        return livedata
    }

    override fun getCategories(
        isConnected: Boolean,
        withDefaultCategories: Boolean
    ): LiveData<Result<List<ExpenseCategory>>> {
        val livedata = MutableLiveData<Result<List<ExpenseCategory>>>()
        val result = Result<List<ExpenseCategory>>()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    if(withDefaultCategories) {
                        // Seeding finishes before getAll runs, so freshly inserted defaults appear
                        // in the same result; if seeding throws, getAll is skipped and only error
                        // is set.
                        createDefaultCategories()
                    }
                    result.data = database.expenseCategoryDao.getAll()
                }
            } catch (e: Exception) {
                result.error = e
            } finally {
                livedata.value = result
            }
        }
        return livedata
    }

    override fun getExpenses(
        isConnected: Boolean, fromDate: Date, toDate: Date, categoryId: String?
    ): LiveData<Result<List<Expense>>> {
        val livedata = MutableLiveData<Result<List<Expense>>>()
        val result = Result<List<Expense>>()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    // The range ends are sent as epoch milliseconds, and categoryId, which may be
                    // null, is forwarded unchanged.
                    result.data =
                        database.expenseDao.getExpenses(fromDate.time, toDate.time, categoryId)
                }
            } catch (e: Exception) {
                result.error = e
            } finally {
                livedata.value = result
            }
        }
        return livedata
    }

    override fun deleteExpense(expense: Expense): LiveData<Result<Int>> {
        val livedata = MutableLiveData<Result<Int>>()
        val result = Result<Int>()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    // The Int returned by the DAO's delete is published as-is.
                    result.data =
                        database.expenseDao.delete(expense)
                }
            } catch (e: Exception) {
                result.error = e
            } finally {
                livedata.value = result
            }
        }
        return livedata
    }

}
