package com.brarelin.beauty.repositories

import androidx.lifecycle.MutableLiveData
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.FullAppointment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A class that wraps the work of scheduling a full appointment work with a local and servers db depending on whether the user is authenticated
 */
internal class FullAppointmentSyncTask(
    val result: Result<FullAppointment>,
    val resultLiveData: MutableLiveData<Result<FullAppointment>>,
    val repository: AppointmentRepositoryImpl,
    val fullAppointment: FullAppointment
) {
    suspend fun run() {
        try {
            withContext(Dispatchers.IO) {
                FullAppointmentSyncWork(repository, fullAppointment, result).run()
            }
        } catch (e: Exception) {
            result.setError(e)
        } finally {
            resultLiveData.value = result
        }
    }
}
