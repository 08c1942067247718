/*
 * Room access to service categories: lookup by id, upserts, bulk insert and wiping the table.
 */
package com.brarelin.beauty.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brarelin.beauty.database.tables.Category

@Dao
interface CategoryDao {

    @Query("SELECT * FROM Category")
    fun getAll(): List<Category>

    @Query("SELECT * FROM Category WHERE id=:id")
    fun get(id: String): Category?

    @Delete
    fun delete(category: Category): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(category: Category): Long

    /**
     * IGNORE skips categories whose id is already stored and returns -1 for each of them.
     * insertOrUpdateAll replaces those rows instead.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(categories: List<Category>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateAll(categories: List<Category>): List<Long>

    @Query("DELETE FROM Category")
    fun deleteAll()
}
