/*
 * Holds a refresh token that Gson serializes under the JSON key refresh_token.
 */
package com.brarelin.beauty.network.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(

    @Expose
    @SerializedName("refresh_token")
    val refreshToken: String?

)
