/*
 * Declares client operations, each delivering a Result through LiveData, covering creation,
 * listing, update, deletion, sync, import saving and loading clients together with their
 * appointments.
 */
package com.brarelin.beauty.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.ClientWithAppointments
import com.brarelin.beauty.database.tables.Client

interface ClientRepository {
    fun createClient(client: Client): MutableLiveData<Result<Client>>

    fun getClients(isConnected: Boolean): LiveData<Result<List<Client>>>

    fun updateClient(client: Client): MutableLiveData<Result<Client>>

    fun deleteClient(client: Client?): MutableLiveData<Result<Int>>

    fun syncClients(): LiveData<Result<Boolean>>

    fun saveImportedData(): MutableLiveData<Result<List<Long?>?>>

    /**
     * Both the returned LiveData and the client inside the Result may be null.
     */
    fun getClientWithServices(isConnected: Boolean, id: String): LiveData<Result<ClientWithAppointments?>>?

    fun getClientsWithServices(isConnected: Boolean, idList: List<String>): LiveData<Result<List<ClientWithAppointments>>>
}
