/*
 * Reads appointments from the local DAO on the IO dispatcher and stores them, or the thrown
 * exception, in the result holder. The holder is then published to the LiveData in the finally
 * block, so observers get one update on success or failure.
 */
package com.brarelin.beauty.repositories

import androidx.lifecycle.MutableLiveData
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.tables.Appointment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadOnlyAppointments(
    result: Result<List<Appointment>>,
    resultLiveData: MutableLiveData<Result<List<Appointment>>>,
    repository: AppointmentRepositoryImpl
) {
    try {
        try {
            val data = withContext(Dispatchers.IO) {
                repository.database.appointmentDao.getOnlyAppointments()
            }
            result.setData(data)
        } catch (e: Exception) {
            result.setError(e)
        }
    } finally {
        resultLiveData.setValue(result)
    }
}
