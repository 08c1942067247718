package com.brarelin.beauty.repositories

import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.models.Profile

/**
 * A class that wraps the work of saving a full appointment with a local and servers db depending on whether the user is authenticated
 */
internal class FullAppointmentSyncWork(
    val repository: AppointmentRepositoryImpl,
    val fullAppointment: FullAppointment,
    val result: Result<FullAppointment>
) {
    suspend fun run() {
        // Case that the user is not authed on the app
        if (Profile.getInstance()?.isAuth() != true) {
            fullAppointment.appointment?.isSynced = false
            repository.database.appointmentDao.insertFullAppointment(fullAppointment)
            result.data = fullAppointment
            return
        }
        val appointmentResource = repository.sendAppointmentToServer(fullAppointment)
        fullAppointment.appointment?.id = appointmentResource.id ?: ""
        fullAppointment.appointment?.isSynced = true
        repository.database.appointmentDao.insertFullAppointment(fullAppointment)
        result.data = fullAppointment
    }
}
