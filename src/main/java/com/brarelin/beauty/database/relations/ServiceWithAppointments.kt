/*
 * Room result that loads one service with every appointment linked to it through the junction
 * table, going from the service id to the junction's serviceId, then from appointmentId to the
 * appointment id.
 */
package com.brarelin.beauty.database.relations

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.brarelin.beauty.database.tables.Appointment
import com.brarelin.beauty.database.tables.AppointmentServiceManyToMany
import com.brarelin.beauty.database.tables.NewService

class ServiceWithAppointments {
    @Embedded
    var service: NewService? = null

    @Relation(
        parentColumn = "id", entityColumn = "id",
        associateBy = Junction(AppointmentServiceManyToMany::class, parentColumn = "serviceId", entityColumn = "appointmentId")
    )
    var appointments: List<Appointment>? = null
}
