/*
 * Loads the bundled default expense categories by reading a JSON asset whole and parsing it with
 * Gson. It follows the same read-then-parse steps as the income category loader, with its own file
 * name and model type.
 */
package com.brarelin.beauty.utils

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.brarelin.beauty.models.DefaultExpenseCategories
import java.io.IOException

class DefaultExpenseCategoriesManager {

    companion object {
        const val TAG = "DefaultExpenseCa"
        private const val fileName = "default_expense_categories.json"
    }

    fun buildDefaultCategories(context: Context): DefaultExpenseCategories {
        // The empty list is the result whenever opening or reading the asset throws IOException.
        var defaultCategories = DefaultExpenseCategories(mutableListOf())
        try {
            val inputStream = context.assets.open(fileName)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            val categoriesJsonString = String(buffer, Charsets.UTF_8)
            // Malformed JSON throws a Gson runtime exception, which the IOException handler below
            // does not catch.
            defaultCategories =
                Gson().fromJson(
                    categoriesJsonString,
                    DefaultExpenseCategories::class.java
                )

        } catch (e: IOException) {
            e.printStackTrace()
            Log.e(TAG, "$fileName is not found")
        }
        return defaultCategories
    }
}
