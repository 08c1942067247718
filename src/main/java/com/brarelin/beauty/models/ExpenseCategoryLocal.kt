package com.brarelin.beauty.models

import com.google.gson.annotations.SerializedName

/**
 * "createdAt" must be a JSON number that fits in a Long.
 */
data class ExpenseCategoryLocal(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: Name,
    @SerializedName("createdAt")
    val createdAt: Long
)
