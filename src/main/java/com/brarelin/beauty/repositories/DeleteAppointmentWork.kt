package com.brarelin.beauty.repositories

import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.FullAppointment

/**
 * A class that wraps the work of deleting the appointment from the local database
 */
internal class DeleteAppointmentWork(
    val repository: AppointmentRepositoryImpl,
    val fullAppointment: FullAppointment,
    val result: Result<Int>
) {

    suspend fun run() {
        repository.database.appointmentDao.deleteFullAppointment(fullAppointment)
        result.data = 1
    }
}
