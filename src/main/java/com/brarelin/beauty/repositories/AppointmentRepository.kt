/*
 * Declares the appointment data operations the rest of the app relies on. Each returns its outcome
 * wrapped in Result inside a LiveData, except importData, which suspends and returns a Boolean
 * directly. Callers observe the returned holders to get the outcome rather than receiving values
 * at once.
 */
package com.brarelin.beauty.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.database.tables.Appointment
import com.brarelin.beauty.database.tables.AppointmentServiceManyToMany
import com.brarelin.beauty.ui.finance.ExportModel

interface AppointmentRepository {

    fun getFullAppointments(idList: List<String>): LiveData<Result<List<FullAppointment>>>

    /**
     * fromDate and toDate default to 0, so callers may leave out the date range; what a 0 bound
     * means is up to the implementation.
     */
    fun getAppointments(isConnected: Boolean, fromDate: Long = 0, toDate: Long = 0): LiveData<Result<List<FullAppointment>>>

    fun createAppointment(appointment: FullAppointment): MutableLiveData<Result<FullAppointment>>

    /**
     * This overload takes a bare Appointment and reports a Long, unlike the FullAppointment
     * overload, which reports the full record back.
     */
    fun createAppointment(appointment: Appointment): MutableLiveData<Result<Long>>

    fun syncAppointments(): LiveData<Result<Boolean>>

    fun updateAppointment(appointment: FullAppointment): MutableLiveData<Result<FullAppointment>>

    fun getOnlyAppointments(): LiveData<Result<List<Appointment>>>

    fun getAppointmentServiceManyToMany(): LiveData<Result<List<AppointmentServiceManyToMany>>>

    fun getAppointmentByClientId(serviceId: String, clientId: String, date: Long): MutableLiveData<Result<Appointment?>>

    fun getAppointment(id: String): MutableLiveData<Result<FullAppointment>>

    fun deleteAppointment(appointment: FullAppointment): MutableLiveData<Result<Int>>

    suspend fun importData(exportModel: ExportModel): Boolean
}
