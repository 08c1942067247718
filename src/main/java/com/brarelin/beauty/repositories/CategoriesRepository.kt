/*
 * Contract for loading, saving and selecting categories; each takes a connectivity flag and
 * returns observable Results, and saving yields a Long.
 */
package com.brarelin.beauty.repositories

import androidx.lifecycle.LiveData
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.tables.Category

interface CategoriesRepository {
    fun getCategories(isConnected: Boolean): LiveData<Result<List<Category>>>
    fun saveCategories(isConnected: Boolean, categories: List<Category>): LiveData<Result<Long>>
    fun getSelectedCategories(isConnected: Boolean): LiveData<Result<List<Category>>>
}
