package com.brarelin.beauty.database.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.brarelin.beauty.database.tables.Appointment
import com.brarelin.beauty.database.tables.Client

/**
 * Relation holder; both fields stay null until filled in.
 */
class ClientWithAppointments {
    @Embedded
    var client: Client? = null

    @Relation(parentColumn = "id", entityColumn = "clientId")
    var appointments: List<Appointment>? = null
}
