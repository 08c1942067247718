/*
 * Maps the sign-in JSON reply: the signed-in user, the access and refresh tokens, and expires_in
 * read as a Long.
 */
package com.brarelin.beauty.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SignInResponse(
    @Expose
    @SerializedName("user")
    val user: User,
    @Expose
    @SerializedName("access_token")
    val accessToken: String,
    @Expose
    @SerializedName("refresh_token")
    val refreshToken: String,
    @Expose
    @SerializedName("expires_in")
    val expiresIn: Long
)
