/*
 * Pairs a user id with the nested profile object read from the JSON key profile.
 */
package com.brarelin.beauty.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class User(
        @Expose
        @SerializedName("id")
        val id: String,
        @Expose
        @SerializedName("profile")
        val profile: Profile
)
