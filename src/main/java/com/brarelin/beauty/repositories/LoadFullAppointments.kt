/*
 * Loads full appointments for the given ids on the IO dispatcher, filling the shared result holder
 * through getFullAppointmentsWork. Any exception becomes the result's error, and the finally block
 * publishes the holder to the LiveData either way.
 */
package com.brarelin.beauty.repositories

import androidx.lifecycle.MutableLiveData
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.FullAppointment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadFullAppointments(
    result: Result<List<FullAppointment>>,
    resultLiveData: MutableLiveData<Result<List<FullAppointment>>>,
    repository: AppointmentRepositoryImpl,
    idList: List<String>
) {
    try {
        try {
            withContext(Dispatchers.IO) {
                getFullAppointmentsWork(
                    result,
                    repository,
                    idList
                )
            }
        } catch (e: Exception) {
            result.setError(e)
        }
    } finally {
        // Runs back on the caller's context, which must be the main thread for a direct value
        // assignment.
        resultLiveData.value = result
    }
}
