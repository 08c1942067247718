/*
 * Supplies service categories to callers as LiveData results. Selected categories are read from
 * the database on the IO dispatcher, while available categories are built once from
 * DefaultCategoriesManager, localized to the device language, and cached in availableCategories.
 * Saving replaces the stored category set and then seeds default services for the chosen
 * categories. Each public method returns a fresh MutableLiveData at once and sets one Result into
 * it, holding either data or the caught exception. The database-backed methods set that Result
 * later, from a coroutine.
 */
package com.brarelin.beauty.repositories

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.AppDatabase
import com.brarelin.beauty.database.tables.Category
import com.brarelin.beauty.database.tables.NewService
import com.brarelin.beauty.models.CategoryLocal
import com.brarelin.beauty.models.ServiceLocal
import com.brarelin.beauty.network.NetworkService
import com.brarelin.beauty.utils.DefaultCategoriesManager
import com.brarelin.beauty.utils.DefaultServicesManager

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoriesRepositoryImpl @Inject constructor(
    var network: NetworkService,
    var context: Context,
    var database: AppDatabase
) : CategoriesRepository {

    // Defaults

    var availableCategories: MutableList<Category>? = ArrayList()

    override fun getSelectedCategories(isConnected: Boolean): LiveData<Result<List<Category>>> {
        val data = MutableLiveData<Result<List<Category>>>()
        val result = Result<List<Category>>()
        // The coroutine starts on Main so the finally block can assign data.value there, while the
        // query itself runs on IO; the caller gets the empty LiveData before any value arrives.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    result.data = database.categoryDao.getAll()
                }
            } catch (e: Exception) {
                result.error = e
            } finally {
                // Running in finally means observers get exactly one Result, with either data or
                // error set.
                data.value = result
            }
        }
        return data
    }

    override fun getCategories(isConnected: Boolean): LiveData<Result<List<Category>>> {
        val data = MutableLiveData<Result<List<Category>>>()
        val result = Result<List<Category>>()
        // Unlike the other methods, this runs synchronously on the caller's thread, and
        // LiveData.setValue requires that thread to be the main thread.
        try {
            if (availableCategories.isNullOrEmpty()) {
                val defaultCategoriesArray = DefaultCategoriesManager().buildDefaultCategories(context)
                for (categoryTemp: CategoryLocal in defaultCategoriesArray.categories) {
                    availableCategories?.add(
                        Category(categoryTemp.id).let {
                            // Picks the name by language code, for example "uk" gives name.uk and
                            // "de" falls through to name.en.
                            it.name = when (Locale.getDefault().language) {
                                "ru" -> categoryTemp.name.ru
                                "uk" -> categoryTemp.name.uk
                                "pl" -> categoryTemp.name.pl
                                else -> categoryTemp.name.en
                            }
                            it

                        }

                    )
                }
            }
            // The cached list itself is handed out, not a copy.
            result.data = availableCategories
        } catch (e: Exception) {
            result.error = e
        } finally {
            data.value = result
        }
        return data
    }

    override fun saveCategories(
        isConnected: Boolean,
        categories: List<Category>
    ): LiveData<Result<Long>> {
        val data = MutableLiveData<Result<Long>>()
        val result = Result<Long>()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Deleting before inserting makes the stored categories match the given list
                // exactly; services are seeded only afterwards, for the categories just saved.
                withContext(Dispatchers.IO) {
                    database.categoryDao.deleteAll()
                    database.categoryDao.insertAll(categories)
                    createDefaultServices(categories)
                    createServicesFromOldAppointments()
                    // Reports the size of the list passed in, so three categories give 3, not a
                    // count returned by the database.
                    result.data = categories.size.toLong()
                }
            } catch (e: Exception) {
                result.error = e
            } finally {
                data.value = result
            }
        }
        return data
    }

    /**
     * Walks every default service against every category and inserts only those whose categoryId
     * matches and whose id is not yet stored, so existing services are never overwritten; DAO
     * calls block, so callers run it off the main thread as saveCategories does.
     */
    fun createDefaultServices(categories: List<Category>) {
        val defaultServicesArray = DefaultServicesManager().buildDefaultServices(context)
        for (serviceTemp: ServiceLocal in defaultServicesArray.services) {
            for (category: Category in categories) {
                if (serviceTemp.categoryId == category.id) {
                    database.newServiceDao.run {
                        // Only create default services that are not stored yet
                        if (get(serviceTemp.id) == null) {
                            Log.e("createDefaultServices", serviceTemp.name.ru)
                            insertOrUpdate(NewService(serviceTemp.id).also {
                                it.name = getServiceName(serviceTemp)
                                it.description = getServiceDescription(serviceTemp)
                                it.price = serviceTemp.price
                                it.duration = serviceTemp.duration
                                it.categoryId = serviceTemp.categoryId
                                it.imageUrl = serviceTemp.imageUrl
                                it.imageUrlSmall = serviceTemp.imageUrlSmall
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Only Polish falls back to the English name when its entry is null; Russian and Ukrainian are
     * used as they are.
     */
    private fun getServiceName(serviceTemp: ServiceLocal): String {
        return when (Locale.getDefault().language) {
            "ru" -> serviceTemp.name.ru
            "uk" -> serviceTemp.name.uk
            "pl" -> serviceTemp.name.pl ?: serviceTemp.name.en
            else -> serviceTemp.name.en
        }
    }

    /**
     * With no Polish branch, Polish devices get the English description.
     */
    private fun getServiceDescription(serviceTemp: ServiceLocal): String {
        return when (Locale.getDefault().language) {
            "ru" -> serviceTemp.description.ru
            "uk" -> serviceTemp.description.uk
            else -> serviceTemp.description.en
        }
    }

    fun createServicesFromOldAppointments() {
    }

}
