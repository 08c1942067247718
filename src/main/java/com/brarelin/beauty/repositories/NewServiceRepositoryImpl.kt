/*
 * Keeps a table of services in the local Room database and mirrors writes to a backend through
 * NetworkService when the current profile is authenticated. Each public operation creates a
 * MutableLiveData, launches a coroutine on the main dispatcher, runs database and network work on
 * the IO dispatcher, and posts one Result holding either data or the caught exception. The
 * isSynced flag records whether a row has reached the server: local-only writes clear it, and
 * successful backend calls or bulk syncs set it. Before a bulk sync, syncServices runs a migration
 * step that only acts at database version 5, giving matching services reference ids and new ids
 * and rewriting their appointment links.
 */
package com.brarelin.beauty.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.orhanobut.hawk.Hawk
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.AppDatabase
import com.brarelin.beauty.database.relations.ServiceWithAppointments
import com.brarelin.beauty.database.tables.AppointmentServiceManyToMany
import com.brarelin.beauty.database.tables.NewService
import com.brarelin.beauty.exceptions.NetworkException
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.models.ServiceLocal
import com.brarelin.beauty.network.NetworkService
import com.brarelin.beauty.utils.DefaultServicesManager
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewServiceRepositoryImpl @Inject constructor(var network: NetworkService, var database: AppDatabase, var context : Context) :
        NewServiceRepository {

    /**
     * Last list loaded by getServices; if loading throws, the assignment is skipped and the
     * previous value stays in place.
     */
    private var availableServices: List<NewService>? = null
    /**
     * Read from Hawk once, when the repository is constructed; the create and update paths check
     * Profile.instance instead.
     */
    var profile : Profile? = Hawk.get("PROFILE")

    override fun getServices(isConnected : Boolean): LiveData<Result<List<NewService>>> {

        val data = MutableLiveData<Result<List<NewService>>>()

        val result = Result<List<NewService>>()
        // The LiveData is returned before this coroutine finishes, so observers receive the Result
        // later, once.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Both branches end in the same DAO query; the connected branch only adds a delay
                // first.
                availableServices = if(isConnected) retrieveServicesFromNetwork() else  retrieveServicesFromDatabase()
                result.data = availableServices

            } catch (e: Exception) {
                result.error = e
            } finally {
                // Posting in finally delivers a value on success and on failure, with either data
                // or error set.
                data.value = result
            }
        }
        return data
    }

    override fun createService(newService: NewService): MutableLiveData<Result<NewService>> {

        val data = MutableLiveData<Result<NewService>>()

        val result = Result<NewService>()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    val instance = Profile.instance
                    // With no profile or an unauthenticated one, the service is stored locally and
                    // flagged as not yet on the server.
                    if(instance == null || !instance.isAuth()){
                        newService.isSynced = false
                        database.newServiceDao.insertOrUpdate(newService)
                        result.data = newService
                    }else{
                        // The backend's returned copy is stored rather than the argument, so
                        // fields set by the server replace local ones; if the call throws, nothing
                        // is written locally.
                        val service = createServiceOnBack(newService)
                        service.isSynced = true
                        database.newServiceDao.insertOrUpdate(service)
                        result.data = service
                    }
                }
            } catch (e: Exception) {
                result.error = e
            } finally {
                data.value = result
            }
        }
        return data
    }

    override fun updateService(newService: NewService): MutableLiveData<Result<NewService>> {

        val data = MutableLiveData<Result<NewService>>()

        val result = Result<NewService>()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    val instance = Profile.instance
                    if(instance == null || !instance.isAuth()){
                        newService.isSynced = false
                        database.newServiceDao.update(newService)
                    }else{
                        // The response body is discarded and the caller's object is stored; a
                        // failing call throws before the local update, leaving the row unchanged.
                        updateServiceOnBack(newService)
                        newService.isSynced = true
                        database.newServiceDao.update(newService)
                    }
                    result.data = newService
                }
            } catch (e: Exception) {
                result.error = e
            } finally {
                data.value = result
            }
        }

        return data
    }

    /**
     * getAll may yield null, which passes through unchanged as the Result data.
     */
    suspend fun retrieveServicesFromDatabase(): List<NewService>? {
        return withContext(Dispatchers.IO) {
            database.newServiceDao.getAll()
        }
    }

    // Network retrieval is simulated: reads the local database after a delay
    suspend fun retrieveServicesFromNetwork(): List<NewService>? {
        return withContext(Dispatchers.IO) {
            Thread.sleep(2000)
            database.newServiceDao.getAll()
        }
    }

    /**
     * Deletion is local only, with no backend call in either auth state; the Result carries the
     * count returned by the DAO.
     */
    override fun deleteService(newService: NewService): MutableLiveData<Result<Int>> {
        val data = MutableLiveData<Result<Int>>()

        val result = Result<Int>()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    result.data = database.newServiceDao.delete(newService)
                }
            } catch (e: Exception) {
                result.error = e
            } finally {
                data.value = result
            }
        }
        return data
    }

    /**
     * isConnected is not used; the lookup always reads the database, and the data is null when no
     * service has this id.
     */
    override fun getServiceWithAppointments(isConnected : Boolean, id: String): LiveData<Result<ServiceWithAppointments?>> {
        val data = MutableLiveData<Result<ServiceWithAppointments?>>()

        val result = Result<ServiceWithAppointments?>()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                result.data = retrieveServiceWithAppointmentFromDatabase(id)

            } catch (e: Exception) {
                result.error = e
            } finally {
                data.value = result
            }
        }
        return data
    }

    private suspend fun retrieveServiceWithAppointmentFromDatabase(id: String): ServiceWithAppointments? {
        return withContext(Dispatchers.IO) {
            database.newServiceDao.getServiceWithAppointments(id)
        }
    }

    // At database version 5, links services to their default counterparts and gives them new ids,
    // keeping the appointment links in step
    suspend fun addReferenceIdToServices() {
        withContext(Dispatchers.IO) {
           // Reads the version of the open SQLite database, so the rewrite is skipped at any other
           // schema version.
           if (database.openHelper.writableDatabase.version == 5) {
                val defaultServices = DefaultServicesManager().buildDefaultServices(context).services
                val all = database.newServiceDao.getAll()
               if (all != null) {
                   for (service: NewService in all) {
                       for (default: ServiceLocal in defaultServices) {
                           // A service whose id equals a default's id gets that id as its
                           // referenceId, so right after this loop id == referenceId for it, e.g.
                           // id "x" gets referenceId "x".
                           if(service.id.equals(default.id)){
                               service.referenceId = default.id
                           }
                       }
                   }
               }
                // Saves the reference ids before any id is changed below.
                database.newServiceDao.insertAll(all)
               val appointmentServices = database.appointmentServiceDao.getAll()
               if (all != null) {
                   for(service : NewService in all){
                       if (appointmentServices != null) {
                           for(appService :  AppointmentServiceManyToMany in appointmentServices){
                               // Only services that got a referenceId and that this appointment
                               // link points to are rewritten.
                               if(service.referenceId != null && appService.serviceId == service.id) {
                                   val newId = UUID.randomUUID().toString()
                                   appService.serviceId = newId
                                   service.id = newId
                                   // Both DAO updates receive referenceId, which still holds the
                                   // old id, alongside the freshly generated id.
                                   database.newServiceDao.update(service.id, service.referenceId, service.name, service.description, service.price, service.imageUrl, service.imageUrlSmall, service.hidden, service.duration, service.categoryId, true, service.referenceId)
                                   database.appointmentServiceDao.updateService(appService.serviceId, service.referenceId)
                               }

                           }
                       }
                   }
               }

               // Services still having id equal to referenceId, meaning defaults not relinked
               // above, get their own new id here.
               if (all != null) {
                   for(service : NewService in all){
                       if(service.id == service.referenceId){
                           service.id =UUID.randomUUID().toString()
                           database.newServiceDao.update(service.id, service.referenceId, service.name, service.description, service.price, service.imageUrl, service.imageUrlSmall, service.hidden, service.duration, service.categoryId, true, service.referenceId)
                       }
                   }
               }

            }
        }
    }

    override fun syncServices(): LiveData<Result<Boolean>> {
        val data = MutableLiveData<Result<Boolean>>()

        val result = Result<Boolean>()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Runs before the upload so the server receives the rewritten ids.
                addReferenceIdToServices()
                result.data = sendServicesToServer()
            } catch (e: Exception) {
                result.error = e
            } finally {
                data.value = result
            }
        }
        return data
    }

    /**
     * Sends the whole table in one call, not only unsynced rows; on success every sent row is
     * marked synced, and a non-successful response throws NetworkException with the error body,
     * leaving all flags unchanged.
     */
    suspend fun sendServicesToServer(): Boolean {
        return withContext(Dispatchers.IO) {
            // A null from getAll becomes an empty list, so an empty table still issues a sync
            // request.
            val services = database.newServiceDao.getAll()?: emptyList()
            val response = network.syncServices(services).execute()
            if (response.isSuccessful) {
                for (service: NewService in services) {
                    service.isSynced = true
                    database.newServiceDao.markSynced(service.id)
                }
                true
            } else {
                throw  NetworkException(response.errorBody())
            }
        }
    }

    suspend fun createServiceOnBack(service: NewService): NewService {
        return withContext(Dispatchers.IO) {
            // execute() blocks the calling thread, which is why the request runs inside the IO
            // context.
            val response = network.createService(service).execute()
            if (response.isSuccessful) {
                // A successful response with no body makes this cast throw, and the exception
                // reaches the caller's Result as an error.
                response.body() as NewService
            } else {
                throw  NetworkException(response.errorBody())
            }
        }
    }
    suspend fun updateServiceOnBack(service: NewService): NewService {
        return withContext(Dispatchers.IO) {
            // The service id goes to the endpoint alongside the full object.
            val response = network.updateService(service.id, service).execute()
            if (response.isSuccessful) {
                response.body() as NewService
            } else {
                throw  NetworkException(response.errorBody())
            }
        }
    }
}
