/*
 * Saves an appointment locally on the IO dispatcher, sending it to the backend first when a
 * signed-in profile exists, and flags it synced or unsynced to match. The result holder gets the
 * appointment or the thrown exception and is published in finally.
 */
package com.brarelin.beauty.repositories

import androidx.lifecycle.MutableLiveData
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.models.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateAppointmentJob(
    result: Result<FullAppointment>,
    resultLiveData: MutableLiveData<Result<FullAppointment>>,
    repository: AppointmentRepositoryImpl,
    appointment: FullAppointment?
) {
    try {
        try {
            withContext(Dispatchers.IO) {
                val profile = Profile.getInstance()
                if (profile != null) {
                    if (profile.isAuth()) {
                        // If this throws, the local save is skipped and the exception becomes the
                        // result's error.
                        repository.updateAppointmentOnBack(appointment)
                        appointment?.appointment?.isSynced = true
                        repository.database.appointmentDao.insertFullAppointment(appointment)
                        result.setData(appointment)
                        return@withContext
                    }
                }
                // Reached when there is no profile or it is not signed in.
                appointment?.appointment?.isSynced = false
                repository.database.appointmentDao.insertFullAppointment(appointment)
                result.setData(appointment)
            }
        } catch (e: Exception) {
            result.setError(e)
        }
    } finally {
        resultLiveData.value = result
    }
}
