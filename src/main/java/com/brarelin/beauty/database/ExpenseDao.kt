/*
 * Room access to expenses, filtered by createdAt range and optionally by category.
 */
package com.brarelin.beauty.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brarelin.beauty.database.relations.ExpenseWithCategory
import com.brarelin.beauty.database.tables.Expense

@Dao
interface ExpenseDao {

    /**
     * BETWEEN includes both ends; fromDate 100 and toDate 200 match expenses created at exactly
     * 100 or at exactly 200.
     */
    @Transaction
    @Query("SELECT * FROM Expense WHERE createdAt BETWEEN :fromDate AND :toDate")
    fun getAllExpensesWithCategories(fromDate: Long, toDate: Long): List<ExpenseWithCategory>

    /**
     * When categoryId is null the OR term is true, so expenses of every category are returned,
     * including those without one. A non-null value keeps only that category.
     */
    @Query("SELECT * FROM Expense WHERE createdAt BETWEEN :fromDate AND :toDate AND (categoryId=:categoryId OR :categoryId is null) " +
            "ORDER BY createdAt DESC")
    fun getExpenses(fromDate: Long, toDate: Long, categoryId: String? = null): List<Expense>

    @Transaction
    @Query("SELECT * FROM Expense WHERE id=:id")
    fun get(id: String): ExpenseWithCategory

    @Delete
    fun delete(expense: Expense): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(expense: Expense): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateAll(expenses: List<Expense>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(expenses: List<Expense>): List<Long>

    @Query("DELETE FROM Expense")
    fun deleteAll()
}
