/*
 * Holds the appointment query range for the calendar screen and a list of days that have
 * appointments. getAppointments records the range and fetches from the repository, and
 * refreshServices repeats the last range. initAppointmentsDates turns loaded appointments into
 * days that hasAppointments checks.
 */
package com.brarelin.beauty.ui.appointments.create.calendar

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.network.NetworkUtil
import com.brarelin.beauty.repositories.AppointmentRepository

import java.time.LocalDate

import java.util.Calendar

import javax.inject.Inject

class CalendarViewModel(val app: Application, var appointmentRepository: AppointmentRepository) : ObservableAndroidViewModel(app) {

    class Factory @Inject constructor(var application: Application, var appointmentRepository: AppointmentRepository) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T = CalendarViewModel(application, appointmentRepository) as T
    }

    /**
     * Zero until getAppointments stores a range, and refreshServices reuses both bounds.
     */
    var fromDate: Long = 0

    var toDate: Long = 0

    var fullAppointments: List<FullAppointment>? = null

    fun getAppointments(fromDate: Long, toDate: Long): LiveData<Result<List<FullAppointment>>> {
        this.fromDate = fromDate
        this.toDate = toDate
        return appointmentRepository.getAppointments(NetworkUtil.isConnected(app.baseContext), fromDate, toDate)
    }

    fun refreshServices(): LiveData<Result<List<FullAppointment>>> {
        return appointmentRepository.getAppointments(NetworkUtil.isConnected(app.baseContext), fromDate, toDate)
    }

    var appointmentsDates: MutableList<LocalDate> = mutableListOf()

    /**
     * Appends without clearing, so calling it again for the same data adds duplicates.
     * hasAppointments only checks presence, so its answer stays the same. Appointments with no
     * appointment or no date are skipped.
     */
    fun initAppointmentsDates(data: List<FullAppointment>) {
        for (appointment in data) {
            appointment.appointment?.date?.let { date ->
                val calendar = Calendar.getInstance()
                calendar.time = date
                // Calendar.MONTH counts from zero, hence +1: a March date gives 2, stored as month
                // 3.
                val localDate = LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
                appointmentsDates.add(localDate)
            }
        }
    }

    /**
     * Linear scan comparing dates only, so an empty list gives false.
     */
    fun hasAppointments(date: LocalDate): Boolean {
        for (appointmentsDate in appointmentsDates) {
            if (appointmentsDate.isEqual(date)) {
                return true
            }
        }
        return false
    }
}
