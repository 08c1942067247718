/*
 * Holds the full category list and the user's current selection, backed by CategoriesRepository.
 * loadCategories fills selectedCategories from the repository, then publishes the full list.
 * initCategories then flags each loaded category whose id matches a selected one. addCategory and
 * removeCategory edit the selection by id and return its new size. saveCategories sets a Hawk flag
 * and passes the selection to the repository.
 */
package com.brarelin.beauty.ui.categories

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.orhanobut.hawk.Hawk
import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.tables.Category
import com.brarelin.beauty.repositories.CategoriesRepository
import javax.inject.Inject

class CategoriesViewModel(val app: Application,
                          var categoriesRepository: CategoriesRepository) : ObservableAndroidViewModel(app) {
    /**
     * Set by initCategories; addCategory only finds ids present here, so before that call it
     * leaves the selection unchanged.
     */
    var categories: List<Category> = mutableListOf()
    var selectedCategories: MutableList<Category> = mutableListOf()

    var mediator: MediatorLiveData<Result<List<Category>>> = MediatorLiveData()

    // Loads the selected categories first, then publishes all categories through the mediator
    fun loadCategories(): LiveData<Result<List<Category>>> {
        categoriesRepository.getSelectedCategories(false).apply {
            // The all-categories source is added only inside this callback, so selectedCategories
            // is already filled when the mediator first emits.
            mediator.addSource(this) { result ->
                result?.data?.let {
                    selectedCategories = it as MutableList<Category>
                }
                result.error?.printStackTrace()

                categoriesRepository.getCategories(false).run {
                    mediator.addSource(this) {
                        mediator.value = it
                    }
                }
            }
        }
        return mediator
    }

    fun saveCategories(): LiveData<Result<Long>> {
        // Written before the repository save starts and whatever its result turns out to be.
        Hawk.put("IS_CATEGORIES_SELECTED", true)
        return categoriesRepository.saveCategories(false, selectedCategories)
    }

    fun addCategory(categoryId: String): Int {
        categories.forEach {
            if (it.id == categoryId) {
                selectedCategories.add(it)
            }
        }
        // Size after the add, e.g. two selected plus a matching id returns 3; an unknown id
        // returns the old size.
        return selectedCategories.size
    }

    fun removeCategory(categoryId: String): Int {
        selectedCategories.forEachIndexed{ index, category ->
            if (category.id == categoryId) {
                // Returning straight after removeAt stops the loop at once, so only the first
                // match is removed and iteration never continues over the changed list.
                selectedCategories.removeAt(index)
                return selectedCategories.size
            }
        }
        return selectedCategories.size
    }

    fun initCategories(data: List<Category>) {
        categories = data
        selectedCategories.forEach { selected ->
            categories.forEach { all ->
                if (all.id == selected.id) {
                    // Changes the Category objects themselves, so the fragment reads selected as
                    // true on these same instances when building chips.
                    all.selected = true
                }
            }
        }
    }

    class Factory @Inject constructor(var application: Application,
                                      var categoriesRepository: CategoriesRepository) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a CategoriesViewModel, cast unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                CategoriesViewModel(application, categoriesRepository) as T
    }
}
