/*
 * Gson model pairing a resource name with its tags, read from the JSON keys resource_name and
 * tags.
 */
package com.brarelin.beauty.models

import com.google.gson.annotations.SerializedName

data class CategoryImage(
    @SerializedName("resource_name")
    val resourceName: String,
    @SerializedName("tags")
    val tags: List<String>
)
