/*
 * Carries the sign-in provider, auth code, token and Firebase token as non-null strings, and the
 * authToken property is serialized under the key auth_code.
 */
package com.brarelin.beauty.network.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SignInRequest(

    @Expose
    @SerializedName("provider")
    val provider: String,

    @Expose
    @SerializedName("auth_code")
    val authToken: String,

    @Expose
    @SerializedName("token")
    val token: String,

    @Expose
    @SerializedName("firebase_token")
    val firebaseToken: String


)
