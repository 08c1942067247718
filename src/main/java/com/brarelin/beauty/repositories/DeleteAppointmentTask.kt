/*
 * Deletes a full appointment on the IO dispatcher through DeleteAppointmentWork, which sets the
 * shared result's data to 1 only after the delete returns; failures go onto the same result
 * instead.
 */
package com.brarelin.beauty.repositories

import androidx.lifecycle.MutableLiveData
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.FullAppointment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A class that schedules the work of deleting an appointment from the local database
 */
internal class DeleteAppointmentTask(
    val result: Result<Int>,
    val resultLiveData: MutableLiveData<Result<Int>>,
    val repository: AppointmentRepositoryImpl,
    val fullAppointment: FullAppointment
) {
    suspend fun run() {
        try {
            withContext(Dispatchers.IO) {
                DeleteAppointmentWork(repository, fullAppointment, result).run()
            }
        } catch (e: Exception) {
            result.setError(e)
        } finally {
            // Runs after success or failure, so observers always get one result; setValue requires
            // the main thread.
            resultLiveData.value = result
        }
    }
}
