/*
 * Loads full appointments for idList and passes non-null results to
 * repository.sortAppointmentServices. It then stores them, possibly null, in result.data, without
 * switching threads or catching errors.
 */
package com.brarelin.beauty.repositories

import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.FullAppointment

fun getFullAppointmentsWork(
    result: Result<List<FullAppointment>>,
    repository: AppointmentRepositoryImpl,
    idList: List<String>
) {
    val data = repository.database.appointmentDao.selectFullAppointments(idList)
    data?.let {
        repository.sortAppointmentServices(data)
    }
    result.data = data
}
