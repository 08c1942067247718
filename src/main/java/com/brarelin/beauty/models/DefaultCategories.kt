/*
 * Gson wrapper for a JSON object whose categories array holds CategoryLocal entries.
 */
package com.brarelin.beauty.models

import com.google.gson.annotations.SerializedName

data class DefaultCategories(
    @SerializedName("categories")
    val categories: List<CategoryLocal>
)
