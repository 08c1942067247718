/*
 * Gson model for a category: an id plus a Name holding per-language strings.
 */
package com.brarelin.beauty.models

import com.google.gson.annotations.SerializedName

data class CategoryLocal(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: Name
)
