/*
 * Holds one service record as Gson reads or writes it, with each property bound to its JSON key,
 * so image_url_small fills imageUrlSmall and category_id fills categoryId.
 */
package com.brarelin.beauty.models

import com.google.gson.annotations.SerializedName

data class ServiceLocal(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: Name,
    @SerializedName("description")
    val description: Name,
    @SerializedName("price")
    val price: Double,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("image_url_small")
    val imageUrlSmall: String,
    @SerializedName("category_id")
    val categoryId: String,
    @SerializedName("duration")
    val duration: Long
)
