/*
 * Converts a locally stored FullAppointment into the request body sent to the server, with Gson
 * SerializedName giving each field its snake_case JSON key. The companion map reads the
 * appointment, its clients and its services, and returns an all-null model whenever those are
 * absent.
 */
package com.brarelin.beauty.network.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.brarelin.beauty.database.relations.FullAppointment
import java.util.Date

data class AppointmentSyncModel(

    @Expose
    @SerializedName(value = "customer_id")
    var clientId: String? = null,

    @Expose
    @SerializedName(value = "service_ids")
    var servicesIds: List<String>? = null,

    @Expose
    @SerializedName(value = "start_at")
    var time: Date? = null,

    @Expose
    @SerializedName(value = "price")
    var price: Float? = null,

    @Expose
    @SerializedName(value = "tips")
    var tips: Float? = null,

    @Expose
    @SerializedName(value = "note")
    var note: String? = null,

    @Expose
    @SerializedName(value = "id")
    var id: String? = null,

    @Expose
    @SerializedName(value = "state")
    var state: String? = null
) {
    companion object {
        fun map(fullAppointment: FullAppointment?): AppointmentSyncModel {
            fullAppointment?.let {
                // Without a client or a service, no partial body is built, and the caller gets an
                // all-null model instead.
                if (it.clients.isNullOrEmpty() || it.manyServices.isNullOrEmpty()) return AppointmentSyncModel()

                val client = it.clients!![0]
                val services = it.manyServices!!.map { s -> s.id }
                // Only the first client's id is sent, and a missing price or tips becomes 0 rather
                // than null, while date, comment, id and state may stay null.
                return AppointmentSyncModel(
                    client.id,
                    services,
                    it.appointment?.date,
                    it.appointment?.price ?: 0f,
                    it.appointment?.tips ?: 0f,
                    it.appointment?.comment,
                    it.appointment?.id,
                    it.appointment?.state
                )
            }
            return AppointmentSyncModel()
        }
    }
}
