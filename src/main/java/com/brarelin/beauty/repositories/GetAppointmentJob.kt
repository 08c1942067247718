/*
 * Runs LoadAppointmentWork for id on the IO dispatcher to fill result, records any exception in
 * result.error, and posts result to resultLiveData either way.
 */
package com.brarelin.beauty.repositories

import androidx.lifecycle.MutableLiveData
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.FullAppointment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getAppointmentJob(
    result: Result<FullAppointment>,
    resultLiveData: MutableLiveData<Result<FullAppointment>>,
    repository: AppointmentRepositoryImpl,
    id: String
) {
    try {
        withContext(Dispatchers.IO) {
            LoadAppointmentWork(result, repository, id).run()
        }
    } catch (e: Exception) {
        result.error = e
    } finally {
        // This setValue runs after withContext returns, back on the caller's context.
        resultLiveData.value = result
    }
}
