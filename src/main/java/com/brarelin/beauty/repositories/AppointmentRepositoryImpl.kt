/*
 * Repository that serves appointment data as LiveData holding a Result with either data or an
 * error. Each public call makes a fresh MutableLiveData, launches a coroutine on the main
 * dispatcher, and either fills the Result itself or hands the holder, the LiveData and this
 * repository to a helper. Database work and blocking network calls are moved to the IO dispatcher
 * with withContext. The read path first seeds demo data on a first launch, then picks a DAO query
 * from the date bounds, then reorders each appointment's services by their stored order.
 */
package com.brarelin.beauty.repositories

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.orhanobut.hawk.Hawk
import com.brarelin.beauty.R
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.AppDatabase
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.database.tables.Appointment
import com.brarelin.beauty.database.tables.AppointmentServiceManyToMany
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.database.tables.NewService
import com.brarelin.beauty.exceptions.NetworkException
import com.brarelin.beauty.network.NetworkService
import com.brarelin.beauty.network.requests.AppointmentSyncModel
import com.brarelin.beauty.notifications.NotificationScheduler
import com.brarelin.beauty.ui.finance.ExportModel
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppointmentRepositoryImpl @Inject constructor(
        var network: NetworkService,
        var database: AppDatabase,
        var context: Context) : AppointmentRepository {

    /**
     * Last list loaded by getAppointments. It is replaced on each successful read and stays null
     * until the first one.
     */
    var availableFullAppointments: List<FullAppointment>? = null

    override fun getAppointments(isConnected: Boolean, fromDate: Long, toDate: Long): LiveData<Result<List<FullAppointment>>> {
        val data = MutableLiveData<Result<List<FullAppointment>>>()
        val appointmentList = Result<List<FullAppointment>>()
        // The LiveData is returned empty and gets exactly one value, set in finally, so observers
        // see either the loaded list or the caught exception.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                availableFullAppointments = retrieveAppointmentsFromDatabase(fromDate, toDate)
                appointmentList.data = availableFullAppointments
            } catch (e: Exception) {
                appointmentList.error = e
            } finally {
                data.value = appointmentList
            }
        }
        return data
    }

    override fun getOnlyAppointments(): LiveData<Result<List<Appointment>>> {
        val data = MutableLiveData<Result<List<Appointment>>>()
        val appointmentList = Result<List<Appointment>>()
        CoroutineScope(Dispatchers.Main).launch {
            loadOnlyAppointments(appointmentList, data, this@AppointmentRepositoryImpl)
        }
        return data
    }

    /**
     * A bound of 0 means no bound. For example, (0, 0) reads every appointment, (from, to) with
     * both nonzero reads the range, and any other pair passes only fromDate.
     */
    private suspend fun retrieveAppointmentsFromDatabase(fromDate: Long, toDate: Long): List<FullAppointment>? {
        val result = withContext(Dispatchers.IO) {
            // Seeding runs inside the same IO block before the query, so a freshly seeded
            // appointment is already in the first result.
            createTestData()
            when {
                fromDate == 0L && toDate == 0L -> database.appointmentDao.getAll()
                fromDate != 0L && toDate != 0L -> database.appointmentDao.getAll(fromDate, toDate)
                else -> database.appointmentDao.getAll(fromDate)
            }
        }
        // Sorting runs after withContext returns, on the caller's dispatcher, and changes the
        // loaded objects in place.
        result?.let {
            sortAppointmentServices(it)
        }
        return result
    }

    /**
     * List overload. Null elements are allowed because the single-item version ignores them.
     */
    fun sortAppointmentServices(appointments: List<FullAppointment?>) {
        appointments.forEach {
            sortAppointmentServices(it)
        }
    }

    // Copies the stored order of each service onto the services, then sorts them by it
    fun sortAppointmentServices(appointment: FullAppointment?) {
        // Each order entry is matched to services by id, so the work is orders times services. A
        // service with no matching entry keeps whatever order it already had.
        appointment?.servicesOrder?.forEach { order ->
            appointment.manyServices?.forEach { service ->
                if (service.id == order.serviceId) {
                    service.order = order.order
                }
            }
        }
        // Lists of zero or one service are left alone. For orders {a:2, b:1} on services [a, b],
        // sortedBy gives a new list [b, a], which replaces the old one.
        if (appointment?.manyServices?.size ?: 0 > 1) {
            appointment?.manyServices = appointment?.manyServices?.sortedBy { it.order }
        }
    }


    // On first launch with no appointments, seeds a sample client, service and appointment
    private fun createTestData() {
        // A missing key counts as a first launch because the default is true.
        val firstLaunch: Boolean = Hawk.get<Boolean>("IS_FIRST_LAUNCH", true);
        if (firstLaunch) {
            val appointmentsList: List<Appointment?>? = database.appointmentDao.getOnlyAppointments()
            // Seeding happens only when the appointment table is empty. If appointments already
            // exist, or the DAO returns null, the flag stays true and this check repeats on every
            // load.
            if (appointmentsList?.size == 0) {
                val list = database.newServiceDao.getAll()
                val client = Client(UUID.randomUUID().toString()).apply {
                    name = context.getString(R.string.test_client_name)
                    phone = "+10000000000"
                    instaLink = "demo_client"
                }
                // Reuses the first stored service if there is one. Otherwise it builds a service
                // and writes it inside apply, before the appointment refers to it.
                val service = if (list.isNullOrEmpty()) {
                    NewService(UUID.randomUUID().toString()).apply {
                        name = context.getString(R.string.test_service_name)
                        price = 100.0
                        duration = 3600000
                        description = context.getString(R.string.test_service_desc)
                        database.newServiceDao.insertOrUpdate(this)
                    }
                } else {
                    list[0]
                }

                // The client is stored before the appointment, whose clientId points to it.
                database.clientDao.insertAll(mutableListOf(client))

                val appointment = FullAppointment().apply {
                    this.appointment = Appointment(UUID.randomUUID().toString()).apply {
                        name = context.getString(R.string.test_appoint_name)
                        date = Date()
                        price = 300f
                        comment = context.getString(R.string.test_appoint_comment)
                        clientId = client.id
                    }
                    manyServices = mutableListOf(service)
                    // Insertion happens inside apply after manyServices is set, so the service
                    // link is written together with the appointment.
                    database.appointmentDao.insertFullAppointment(this)
                }
                // The flag is cleared only after all inserts. If any of them throws, seeding is
                // tried again on the next load.
                Hawk.put("IS_FIRST_LAUNCH", false)
            }
        }
    }

    /**
     * Runs the DAO insert on the IO dispatcher instead of the caller's thread.
     */
    private suspend fun saveEntitiesToDatabase(appointments: List<Appointment>) {
        withContext(Dispatchers.IO) {
            database.appointmentDao.insertAll(appointments)
        }
    }

    /**
     * This overload takes a bare Appointment and reports a Long. The FullAppointment overload
     * below reports the full object through a different task.
     */
    override fun createAppointment(appointment: Appointment): MutableLiveData<Result<Long>> {
        val data = MutableLiveData<Result<Long>>()
        val createResult = Result<Long>()
        CoroutineScope(Dispatchers.Main).launch {
            CreateAppointmentTask(createResult, data, this@AppointmentRepositoryImpl, appointment).run()
        }
        return data
    }

    override fun createAppointment(appointment: FullAppointment): MutableLiveData<Result<FullAppointment>> {
        val data = MutableLiveData<Result<FullAppointment>>()
        val createResult = Result<FullAppointment>()
        CoroutineScope(Dispatchers.Main).launch {
            FullAppointmentSyncTask(createResult, data, this@AppointmentRepositoryImpl, appointment).run()
        }
        return data
    }

    /**
     * Note that the helper receives clientId, date, serviceId, which is a different order from
     * this method's parameters.
     */
    override fun getAppointmentByClientId(serviceId: String, clientId: String,
                                          date: Long): MutableLiveData<Result<Appointment?>> {
        val data = MutableLiveData<Result<Appointment?>>()
        val result = Result<Appointment?>()
        CoroutineScope(Dispatchers.Main).launch {
            getAppointmentByClientIdJob(result, data, this@AppointmentRepositoryImpl, clientId, date, serviceId)
        }
        return data
    }

    override fun deleteAppointment(fullAppointment: FullAppointment): MutableLiveData<Result<Int>> {
        // The scheduled notification is removed right away, before and regardless of the delete
        // outcome. A missing id passes an empty string.
        NotificationScheduler.removeScheduledNotification(context, fullAppointment.appointment?.id
                ?: "")
        val data = MutableLiveData<Result<Int>>()
        val result = Result<Int>()
        CoroutineScope(Dispatchers.Main).launch {
            DeleteAppointmentTask(result, data, this@AppointmentRepositoryImpl, fullAppointment).run()
        }
        return data
    }

    override fun getFullAppointments(idList: List<String>): LiveData<Result<List<FullAppointment>>> {
        val data = MutableLiveData<Result<List<FullAppointment>>>()
        val result = Result<List<FullAppointment>>()
        CoroutineScope(Dispatchers.Main).launch {
            loadFullAppointments(result, data, this@AppointmentRepositoryImpl, idList)
        }
        return data
    }

    override fun getAppointmentServiceManyToMany(): LiveData<Result<List<AppointmentServiceManyToMany>>> {
        val data = MutableLiveData<Result<List<AppointmentServiceManyToMany>>>()
        val result = Result<List<AppointmentServiceManyToMany>>()
        CoroutineScope(Dispatchers.Main).launch {
            getAppointmentServiceManyToManyJob(result, data, this@AppointmentRepositoryImpl)
        }
        return data
    }

    /**
     * There is no dispatcher switch here, so the inserts run on whatever context the caller uses.
     * Parent tables such as categories, services and clients are written before appointments and
     * expenses.
     */
    override suspend fun importData(exportModel: ExportModel): Boolean {
        val categories = database.categoryDao.insertOrUpdateAll(exportModel.categories.orEmpty())
        val services = database.newServiceDao.insertOrUpdateAll(exportModel.services.orEmpty())
        val clients = database.clientDao.insertOrUpdateAll(exportModel.clients.orEmpty())
        val appointmentServices = database.appointmentServiceDao.insertOrUpdateAll(exportModel.appointmentServices.orEmpty())
        val appointments = database.appointmentDao.insertOrUpdateAll(exportModel.appointments.orEmpty())
        val expenseCategories = database.expenseCategoryDao.insertOrUpdateAll(exportModel.expenseCategories.orEmpty())
        val expense = database.expenseDao.insertOrUpdateAll(exportModel.expense.orEmpty())
        // Logs each DAO's return value. The method reports true whenever no insert threw, and any
        // exception goes to the caller.
        Log.e("Insert to db", "$categories $services $clients $appointmentServices $appointments $expenseCategories $expense")
        return true
    }


    override fun getAppointment(id: String): MutableLiveData<Result<FullAppointment>> {
        val data = MutableLiveData<Result<FullAppointment>>()
        val result = Result<FullAppointment>()
        CoroutineScope(Dispatchers.Main).launch {
            getAppointmentJob(result, data, this@AppointmentRepositoryImpl, id);
        }
        return data
    }

    override fun syncAppointments(): LiveData<Result<Boolean>> {
        val data = MutableLiveData<Result<Boolean>>()
        val resultsData = Result<Boolean>()
        CoroutineScope(Dispatchers.Main).launch {
            // Network and database failures from the sync are caught here and delivered as the
            // Result error, not thrown to the observer.
            try {
                resultsData.data = sendAppointmentsToServer();
            } catch (e: Exception) {
                resultsData.error = e;
            } finally {
                data.value = resultsData;
            }
        }
        return data;
    }

    override fun updateAppointment(appointment: FullAppointment): MutableLiveData<Result<FullAppointment>> {
        val data = MutableLiveData<Result<FullAppointment>>()
        val result = Result<FullAppointment>()
        CoroutineScope(Dispatchers.Main).launch {
            updateAppointmentJob(result, data, this@AppointmentRepositoryImpl, appointment)
        }
        return data
    }


    suspend fun sendAppointmentsToServer(): Boolean {
        return withContext(Dispatchers.IO) {
            // A null read becomes an empty list, so a request is still sent with no models.
            val appointments = database.appointmentDao.getAll() ?: emptyList<FullAppointment>()
            val syncModels = appointments.map { AppointmentSyncModel.map(it) };
            // execute() blocks, which is why this body is kept on the IO dispatcher.
            val call = network.syncAppointments(syncModels).execute();
            // A failed response throws before any row is marked, so nothing is flagged as synced.
            if (!call.isSuccessful)
                throw NetworkException(call.errorBody());
            // Only the rows read before the request are marked, and only their flag is written, so
            // edits saved while it was running are kept.
            appointments.forEach {
                // Both the in-memory copy and the stored row are flagged. A row without an id
                // passes an empty string to markSynced.
                it?.appointment?.isSynced = true;
                database.appointmentDao.markSynced(it?.appointment?.id ?: "");
            }
            // The result is true whenever this point is reached. Failure is reported only by
            // exceptions.
            true;
        }
    }

    /**
     * Posts one appointment and returns the model the server sends back.
     */
    suspend fun sendAppointmentToServer(fullAppointment: FullAppointment?): AppointmentSyncModel {
        return withContext(Dispatchers.IO) {
            val syncModel = AppointmentSyncModel.map(fullAppointment);
            val call = network.createAppointment(syncModel).execute();
            if (!call.isSuccessful)
                throw NetworkException(call.errorBody());

            // A null body makes this cast throw.
            call.body() as AppointmentSyncModel;
        }
    }

    /**
     * Updates the server copy under the appointment's id, sending an empty string when the id is
     * missing, and returns the server's model.
     */
    suspend fun updateAppointmentOnBack(fullAppointment: FullAppointment?): AppointmentSyncModel {
        return withContext(Dispatchers.IO) {
            val syncModel = AppointmentSyncModel.map(fullAppointment);
            val call = network.updateAppointment(fullAppointment?.appointment?.id ?: "",
                    syncModel).execute();
            if (!call.isSuccessful)
                throw NetworkException(call.errorBody());

            // As in sendAppointmentToServer, a null body makes this cast throw.
            call.body() as AppointmentSyncModel;
        }
    }

}
