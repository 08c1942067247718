/*
 * Runs the appointment insert-or-update on the IO dispatcher through CreateAppointmentInsertWork,
 * which stores the returned id in the shared result; any exception is recorded on that result,
 * which is then published.
 */
package com.brarelin.beauty.repositories

import androidx.lifecycle.MutableLiveData
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.tables.Appointment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A class that schedules the work of creating an appointment on the local database
 */
internal class CreateAppointmentTask(
    val result: Result<Long>,
    val resultLiveData: MutableLiveData<Result<Long>>,
    val repository: AppointmentRepositoryImpl,
    val appointment: Appointment
) {
    suspend fun run() {
        try {
            withContext(Dispatchers.IO) {
               CreateAppointmentInsertWork(result, repository, appointment).run()
            }
        } catch (e: Exception) {
            result.setError(e)
        } finally {
            // LiveData.setValue must be called on the main thread, so run() needs a main-thread
            // coroutine.
            resultLiveData.value = result
        }
    }
}
