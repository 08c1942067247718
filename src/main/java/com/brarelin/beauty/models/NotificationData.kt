/*
 * Gson fills this notification payload from JSON, and every field is nullable, so any key may be
 * absent.
 */
package com.brarelin.beauty.models

import com.google.gson.annotations.SerializedName

data class NotificationData(
    @SerializedName("title")
    val title: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("is_show_ads")
    val isShowAds: Boolean?,
    @SerializedName("show_ads_countries")
    val adsCountries: String?,
    @SerializedName("url")
    val url: String?,
)
