/*
 * Serves client data to the UI as LiveData, reading and writing the Room database and, when a user
 * is signed in, the remote API. Each public method follows the same pattern: it returns an empty
 * MutableLiveData at once and starts a coroutine on the main dispatcher that does the work on IO.
 * The outcome goes into a Result as data or error, and that Result is posted in finally, so
 * observers get exactly one value. Clients created or updated without an authenticated Profile are
 * stored with isSynced false, and syncClients later uploads them. Import reads an ExportModel from
 * a JSON file and derives services from appointment names before storing everything.
 */
package com.brarelin.beauty.repositories

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brarelin.beauty.JsonSaver
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.AppDatabase
import com.brarelin.beauty.database.relations.ClientWithAppointments
import com.brarelin.beauty.database.tables.Appointment
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.database.tables.NewService
import com.brarelin.beauty.exceptions.NetworkException
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.network.NetworkService
import com.brarelin.beauty.ui.finance.ExportModel

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The context is used only to read the import file in saveImportedData.
 */
class ClientRepositoryImpl @Inject constructor(
    var network: NetworkService,
    var database: AppDatabase,
    var context: Context
) : ClientRepository {

    /**
     * Holds the list from the last successful getClients read. It stays null until then and is
     * unchanged when the read throws.
     */
    var availableClients: List<Client>? = null

    /**
     * Reads from the local database only. Data is whatever the DAO returns for the id, which may
     * be null when no such client exists.
     */
    override fun getClientWithServices(
        isConnected: Boolean,
        id: String
    ): LiveData<Result<ClientWithAppointments?>> {
        val result = MutableLiveData<Result<ClientWithAppointments?>>()
        val value =
            Result<ClientWithAppointments?>()
        // Launching on Main makes the result.value assignment in finally run on the main thread,
        // which LiveData's setValue requires; the DAO work itself is moved to IO.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val data = retrieveClientWithServicesFromDatabase(id)
                value.setData(data)
            } catch (e: Exception) {
                value.setError(e)
            } finally {
                // Running this in finally means observers are notified on both success and
                // failure.
                result.value = value
            }
        }
        return result
    }

    private suspend fun retrieveClientWithServicesFromDatabase(id: String): ClientWithAppointments? {
        // Room rejects queries on the main thread by default, so every DAO call here is wrapped in
        // an IO context.
        return withContext(Dispatchers.IO) {
            database.clientDao.getClientWithServices(id)

        }
    }

    override fun getClients(isConnected: Boolean): LiveData<Result<List<Client>>> {
        val result = MutableLiveData<Result<List<Client>>>()
        val value =
            Result<List<Client>>()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val data = retrieveClientsFromDatabase()
                availableClients = data
                value.setData(data)
            } catch (e: Exception) {
                value.setError(e)
            } finally {
                result.value = value
            }
        }
        return result
    }

    private suspend fun retrieveClientsFromDatabase(): List<Client>? {
        return withContext(Dispatchers.IO) {
            database.clientDao.getAll()

        }
    }

    private suspend fun saveEntitiesToDatabase(serverClient: List<Client>) {
        withContext(Dispatchers.IO) {
            database.clientDao.insertAll(serverClient)
        }
    }

    /**
     * Without a Profile instance, or when it is not authenticated, the client is stored locally as
     * unsynced and returned unchanged. Otherwise the server is called first: if that throws,
     * nothing is written locally and the error reaches the Result.
     */
    override fun createClient(client: Client): MutableLiveData<Result<Client>> {
        val result = MutableLiveData<Result<Client>>()
        val value =
            Result<Client>()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {

                    val instance = Profile.getInstance()
                    if (instance == null || !instance.isAuth()) {
                        client.isSynced = false
                        database.clientDao.insertOrUpdate(client)
                        value.setData(client)
                    } else {

                        // The server's returned copy is stored and returned instead of the input,
                        // so fields assigned by the server are kept.
                        val createdClient: Client = createClientOnBack(client)
                        createdClient.isSynced = true
                        database.clientDao.insertOrUpdate(createdClient)
                        value.setData(createdClient)
                    }
                }
            } catch (e: Exception) {
                value.setError(e)
            } finally {
                result.value = value
            }
        }
        return result
    }

    /**
     * In the authenticated branch the local row is written from the input client marked synced,
     * while the caller receives the server's response.
     */
    override fun updateClient(client: Client): MutableLiveData<Result<Client>> {
        val result = MutableLiveData<Result<Client>>()
        val value =
            Result<Client>()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {

                    val instance = Profile.getInstance()
                    if (instance == null || !instance.isAuth()) {
                        client.isSynced = false
                        database.clientDao.update(client)
                        value.setData(client)
                    } else {
                        val updatedClient: Client = updateClientOnBack(client)
                        client.isSynced = true
                        database.clientDao.update(client)
                        value.setData(updatedClient)
                    }
                }
            } catch (e: Exception) {
                value.setError(e)
            } finally {
                result.value = value
            }
        }
        return result
    }

    /**
     * Runs in a fixed order: clients, then services derived from appointment names, then services
     * from the file, then appointments. createServicesFromOldAppointments sets serviceId on the
     * same appointment objects, so the insert at the end carries those ids. The row ids from that
     * final insert become the Result data.
     */
    override fun saveImportedData(): MutableLiveData<Result<List<Long?>?>> {
        val result = MutableLiveData<Result<List<Long?>?>>()
        val value =
            Result<List<Long?>?>()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val exportModel: ExportModel = JsonSaver().readJsonFile(context)

                withContext(Dispatchers.IO) {
                    // orEmpty turns a missing list in the file into no inserts rather than an
                    // error.
                    database.clientDao.insertAll(exportModel.clients.orEmpty())
                    createServicesFromOldAppointments(exportModel.appointments)
                    database.newServiceDao.insertAll(exportModel.services.orEmpty())
                    val appointmentRowIds = database.appointmentDao.insertAll(exportModel.appointments.orEmpty())
                    value.setData(
                        appointmentRowIds
                    )

                }

            } catch (e: Exception) {
                e.printStackTrace()
                value.setError(e)
            } finally {
                result.value = value
            }

        }
        return result
    }

    private fun saveImportedAppointments(exportModel: ExportModel) =
        database.appointmentDao.insertAll(exportModel.appointments.orEmpty())

    /**
     * Builds at most one NewService per distinct lowercase appointment name. It reuses a stored
     * service with the same trimmed name and price, links every appointment to a service by name,
     * stores only services not already present, and inserts the appointments.
     */
    suspend fun createServicesFromOldAppointments(onlyAppointments: List<Appointment>?) {
        withContext(Dispatchers.IO) {
            val services = mutableListOf<NewService>()
            val sortedServices = mutableListOf<NewService>()
            val appointmentNames = HashSet<String>()
            onlyAppointments?.let { appointments ->
                appointments.forEach { appointment ->
                    appointmentNames.add(appointment.name?.lowercase() ?: "")
                    val id: String = UUID.randomUUID().toString()
                    services.add(NewService(id).apply {
                        this.name = appointment.name
                        this.price = appointment.price?.toDouble()
                        // Every derived service gets a fixed one-hour duration: 60 * 60 * 1000 =
                        // 3,600,000 ms.
                        this.duration = 60 * 60 * 1000L
                    })
                }

            }

            // keep only the first generated service for each distinct appointment name
            appointmentNames.forEach { name ->
                for (service in services) {

                    // Example: appointments "Cut", "cut" and "Color" give the names {"cut",
                    // "color"}, so two services remain and the "Cut" candidate is kept. The order
                    // follows HashSet iteration, not input order.
                    if (service.name?.lowercase() == name.lowercase()) {
                        sortedServices.add(service)
                        break
                    }

                }
            }
            Log.e("sooqua", sortedServices.toString())
            // Replacing a candidate with a stored service that has the same trimmed,
            // case-insensitive name and the same price makes appointments point at the existing id
            // instead of a fresh UUID.
            database.newServiceDao.getAll()?.forEach { storedService ->
                repeat(sortedServices.size) { index ->
                    if (sortedServices[index].name?.lowercase()
                            ?.trim() == storedService.name?.lowercase()
                            ?.trim() && sortedServices[index].price == storedService.price
                    ) {
                        sortedServices[index] = storedService
                    }
                }
            }


            // Because forEach keeps overwriting, the last matching service in sortedServices wins.
            // Appointments with no match keep their existing serviceId.
            onlyAppointments?.forEach { appointment ->
                sortedServices.forEach { service ->
                    if (appointment.name?.lowercase()
                            ?.trim() == service.name?.lowercase()
                            ?.trim()
                    ) appointment.serviceId = service.id
                }

            }
            // Only services for which isServiceExist reports no entry with this name and price are
            // written, so stored services substituted above are not inserted again.
            sortedServices.forEach { service ->
                if (!database.newServiceDao.isServiceExist(
                        service.name,
                        service.price
                    )
                ) database.newServiceDao.insertOrUpdate(service)
            }
            database.appointmentDao.insertAll(onlyAppointments.orEmpty())
        }
    }


    override fun getClientsWithServices(
        isConnected: Boolean,
        idList: List<String>
    ): LiveData<Result<List<ClientWithAppointments>>> {
        val result =
            MutableLiveData<Result<List<ClientWithAppointments>>>()
        val value =
            Result<List<ClientWithAppointments>>()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {

                    value.setData(database.clientDao.getClientsWithServices(idList))

                }

            } catch (e: Exception) {
                value.setError(e)
            } finally {
                result.value = value
            }
        }
        return result
    }

    /**
     * A null client fails at the !! with an exception that is caught and delivered as an error
     * Result. The data is the Int that the DAO's delete returns.
     */
    override fun deleteClient(client: Client?): MutableLiveData<Result<Int>> {
        val result = MutableLiveData<Result<Int>>()
        val value = Result<Int>()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    value.setData(database.clientDao.delete(client!!))
                }
            } catch (e: Exception) {
                value.setError(e)
            } finally {
                result.value = value
            }
        }
        return result
    }

    /**
     * Delivers true when the upload succeeds; a failed response or an I/O error arrives as the
     * Result's error.
     */
    override fun syncClients(): LiveData<Result<Boolean>> {
        val result = MutableLiveData<Result<Boolean>>()
        val value = Result<Boolean>()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                value.setData(sendClientsToServer())
            } catch (e: Exception) {
                value.setError(e)
            } finally {
                result.value = value
            }
        }
        return result
    }

    suspend fun sendClientsToServer(): Boolean {

        return withContext(Dispatchers.IO) {

            // All stored clients are sent, whatever their isSynced flag. A null from getAll
            // becomes an empty list, and the request is still made.
            val data = database.clientDao.getAll()?.toMutableList() ?: mutableListOf()

            // execute() is a blocking Retrofit call, which is why this runs inside the IO context.
            val response = network.syncClients(data).execute()
            // Clients are marked synced only after a successful response, by their flag alone.
            // Otherwise NetworkException carries the error body.
            if (response.isSuccessful) {
                data.forEach {
                    it?.isSynced = true
                    database.clientDao.markSynced(it.id)
                }
                true
            } else throw NetworkException(response.errorBody())
        }

    }

    /**
     * Blocking call on IO. On success the body is cast to Client, and a null body makes that cast
     * throw. On failure NetworkException wraps the error body.
     */
    suspend fun createClientOnBack(client: Client): Client {
        return withContext(Dispatchers.IO) {
            val response = network.createClient(client).execute()
            if (response.isSuccessful) {
                response.body() as Client
            } else throw NetworkException(response.errorBody())
        }
    }

    /**
     * Sends the client's id alongside the client and handles the response as createClientOnBack
     * does.
     */
    suspend fun updateClientOnBack(client: Client): Client {
        return withContext(Dispatchers.IO) {
            val response = network.updateClient(client.id, client).execute()

            if (response.isSuccessful) {
                response.body() as Client
            } else throw NetworkException(response.errorBody())
        }


    }

}
