/*
 * Room junction row linking one appointment to one service, with an order value that places that
 * service among the appointment's services.
 */
package com.brarelin.beauty.database.tables

import androidx.room.Entity
import com.google.gson.annotations.Expose

/**
 * The key is the id pair, so a service appears at most once per appointment; order is not part of
 * the key, yet equals and hashCode compare it.
 */
@Entity(primaryKeys = ["appointmentId", "serviceId"])
data class AppointmentServiceManyToMany(
        @Expose
        var appointmentId: String,
        @Expose
        var serviceId: String,
        @Expose
        var order: Int
) {
    constructor(): this("", "", 0)

    override fun toString(): String {
        return "AppointmentServiceManyToMany(appointmentId=$appointmentId, serviceId=$serviceId, order=$order)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppointmentServiceManyToMany) return false

        if (appointmentId != other.appointmentId) return false
        if (serviceId != other.serviceId) return false
        if (order != other.order) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appointmentId.hashCode()
        result = 31 * result + serviceId.hashCode()
        result = 31 * result + order
        return result
    }
}
