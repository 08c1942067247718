/*
 * Holds a user's profile as read from a JSON response, with each property bound by @SerializedName
 * to its snake_case key, such as phone_numbers or avatar_url.
 */
package com.brarelin.beauty.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gender and birthDate stay raw strings; no parsing or date conversion happens here.
 */
data class Profile(
        @Expose
        @SerializedName("id")
        val id: String,
        @Expose
        @SerializedName("name")
        val name: String,
        @Expose
        @SerializedName("phone_numbers")
        val phoneNumbers: List<String>,
        @Expose
        @SerializedName("avatar_url")
        val avatarUrl: String,
        @Expose
        @SerializedName("instagram_url")
        val instagramUrl: String,
        @Expose
        @SerializedName("gender")
        val gender: String,
        @Expose
        @SerializedName("birth_date")
        val birthDate: String
)
