/*
 * Gson fills these fields from the ru, uk, en and pl JSON keys, and only pl may be null.
 */
package com.brarelin.beauty.models

import com.google.gson.annotations.SerializedName

data class Name(
    @SerializedName("ru")
    val ru : String,
    @SerializedName("uk")
    val uk : String,
    @SerializedName("en")
    val en : String,
    @SerializedName("pl")
    val pl : String?,
)
