/*
 * Room access to expense categories, either alone or with their expenses attached.
 */
package com.brarelin.beauty.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.brarelin.beauty.database.relations.CategoryWithExpense
import com.brarelin.beauty.database.tables.ExpenseCategory

@Dao
interface ExpenseCategoryDao {

    @Query("SELECT * FROM ExpenseCategory")
    fun getAll(): List<ExpenseCategory>

    @Transaction
    @Query("SELECT * FROM ExpenseCategory")
    fun getCategoriesWithExpenses(): List<CategoryWithExpense>

    @Query("SELECT * FROM ExpenseCategory WHERE id=:id")
    fun get(id: String): ExpenseCategory?

    @Delete
    fun delete(category: ExpenseCategory): Int

    /**
     * REPLACE deletes a stored row with the same id before inserting, unlike insertOrUpdateAll,
     * which updates in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(category: ExpenseCategory): Long

    /**
     * Updates categories with the same id in place, so their expenses stay.
     */
    @Upsert
    fun insertOrUpdateAll(expenseCategories: List<ExpenseCategory>): List<Long>

    /**
     * IGNORE keeps the stored category when an id is already present and returns -1 for it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(categories: List<ExpenseCategory>): List<Long>

    @Query("DELETE FROM ExpenseCategory")
    fun deleteAll()
}
