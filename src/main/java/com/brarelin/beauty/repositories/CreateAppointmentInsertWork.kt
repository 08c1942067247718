package com.brarelin.beauty.repositories

import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.tables.Appointment

/**
 * A class that wraps the work of inserting the appointment into the local database
 */
internal class CreateAppointmentInsertWork(
    val result: Result<Long>,
    val repository: AppointmentRepositoryImpl,
    val appointment: Appointment
) {

    suspend fun run() {
        result.data = repository.database.appointmentDao.insertOrUpdate(appointment)
    }
}
