/*
 * Loads the client's appointments for clientId and date through the DAO on the IO dispatcher. It
 * keeps the Appointment row of the first one whose services include serviceId, or null if none
 * match or the DAO returns null. Any exception is stored in result.error instead, and the finally
 * block posts result to resultLiveData either way.
 */
package com.brarelin.beauty.repositories

import androidx.lifecycle.MutableLiveData
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.tables.Appointment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getAppointmentByClientIdJob(
    result: Result<Appointment?>,
    resultLiveData: MutableLiveData<Result<Appointment?>>,
    repository: AppointmentRepositoryImpl,
    clientId: String,
    date: Long,
    serviceId: String
) {
    try {
        withContext(Dispatchers.IO) {
            // First appointment of the client that includes the given service
            val data = repository.database.appointmentDao.getAppointmentsByClient(clientId, date)
                ?.find { fullAppointment ->
                    var hasService = false
                    fullAppointment.manyServices?.forEach {
                        // Once a match sets the flag, later services are skipped. A null service
                        // list leaves the appointment unmatched.
                        if (!hasService) {
                            hasService = it.id == serviceId
                        }
                    }
                    hasService
                }?.appointment
            result.data = data
        }
    } catch (e: Exception) {
        result.error = e
    } finally {
        resultLiveData.value = result
    }
}
