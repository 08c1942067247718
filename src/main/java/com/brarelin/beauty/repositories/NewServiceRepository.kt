/*
 * Declares service operations: creating, listing, updating, deleting and syncing services, and
 * loading one service by id with its appointments, each returned as a Result inside LiveData.
 */
package com.brarelin.beauty.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.ServiceWithAppointments
import com.brarelin.beauty.database.tables.NewService

interface NewServiceRepository {
    fun createService(newService: NewService): MutableLiveData<Result<NewService>>
    fun getServices(isConnected: Boolean): LiveData<Result<List<NewService>>>
    /**
     * Both the returned LiveData and the service inside the Result may be null.
     */
    fun getServiceWithAppointments(
        isConnected: Boolean,
        id: String
    ): LiveData<Result<ServiceWithAppointments?>>?

    fun updateService(newService: NewService): MutableLiveData<Result<NewService>>
    fun deleteService(newService: NewService): MutableLiveData<Result<Int>>
    fun syncServices(): LiveData<Result<Boolean>>
}
