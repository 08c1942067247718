package com.brarelin.beauty.database.relations

import com.brarelin.beauty.database.tables.Appointment
import com.brarelin.beauty.database.tables.NewService

/**
 * Relation holder; both fields stay null until filled in.
 */
class ServiceWithAppointments {
    var service: NewService? = null

    var appointments: List<Appointment>? = null
}
