/*
 * Reads the bundled default categories JSON asset into memory and parses it with Gson. If the
 * asset cannot be read, the method returns an empty category list instead.
 */
package com.brarelin.beauty.utils

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.brarelin.beauty.models.DefaultCategories
import java.io.IOException

class DefaultCategoriesManager {

    companion object {
        const val TAG = "DefaultCategoriesMana"
        private const val fileName = "default_categories.json"
    }

    fun buildDefaultCategories(context: Context): DefaultCategories {
        // The method starts with an empty list, so a missing asset still returns a usable object.
        var defaultCategories = DefaultCategories(mutableListOf())
        try {
            val inputStream = context.assets.open(fileName)
            // The buffer is sized from available(), and a single read call fills it.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            val categoriesJsonString = String(buffer, Charsets.UTF_8)
            defaultCategories =
                Gson().fromJson(categoriesJsonString, DefaultCategories::class.java)

        } catch (e: IOException) {
            e.printStackTrace()
            Log.e(TAG, "$fileName is not found")
        }
        return defaultCategories
    }
}
