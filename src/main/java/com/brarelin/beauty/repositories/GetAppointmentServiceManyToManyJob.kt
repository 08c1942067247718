/*
 * Reads every appointment-service link row through appointmentServiceDao.getAll on the IO
 * dispatcher into result.data, or sets result.error on an exception.
 */
package com.brarelin.beauty.repositories

import androidx.lifecycle.MutableLiveData
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.tables.AppointmentServiceManyToMany
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getAppointmentServiceManyToManyJob(
    result: Result<List<AppointmentServiceManyToMany>>,
    resultLiveData: MutableLiveData<Result<List<AppointmentServiceManyToMany>>>,
    repository: AppointmentRepositoryImpl
) {
    try {
        withContext(Dispatchers.IO) {
            result.data = repository.database.appointmentServiceDao.getAll()
        }
    } catch (e: Exception) {
        result.error = e
    } finally {
        // Posting in finally gives observers result whether it holds data or an error. LiveData's
        // setValue needs the main thread.
        resultLiveData.value = result
    }
}
