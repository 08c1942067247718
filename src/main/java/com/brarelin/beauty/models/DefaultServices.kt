/*
 * Gson wrapper for a JSON object whose services array holds ServiceLocal entries.
 */
package com.brarelin.beauty.models

import com.google.gson.annotations.SerializedName

data class DefaultServices(
    @SerializedName("services")
    val services: List<ServiceLocal>
)
