package com.brarelin.beauty.repositories

import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.FullAppointment

/**
 * A class that wraps the work of getting an appointment from the local database
 */
internal class LoadAppointmentWork(
    val result: Result<FullAppointment>,
    val repository: AppointmentRepositoryImpl,
    val id: String
) {
    suspend fun run() {
        val fullAppointment = repository.database.appointmentDao.get(id)
        if (fullAppointment != null) {
            repository.sortAppointmentServices(fullAppointment)
        }
        result.data = fullAppointment
    }
}
