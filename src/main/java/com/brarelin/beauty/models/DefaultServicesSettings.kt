/*
 * Gson model for category_images, a list of CategoryImage, and common_images, a list of plain
 * strings.
 */
package com.brarelin.beauty.models

import com.google.gson.annotations.SerializedName

data class DefaultServicesSettings(
    @SerializedName("category_images")
    val categoryImages: List<CategoryImage>,
    @SerializedName("common_images")
    val commonImages: List<String>
)
