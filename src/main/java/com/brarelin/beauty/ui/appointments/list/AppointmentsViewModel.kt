/*
 * Loads appointments from the repository for a date range, passing whether the device is online at
 * that moment. It keeps the range so that refreshServices can repeat the same request.
 * initAppointmentsDates turns a list into sorted local days and widens startMonth and endMonth
 * around them, and hasAppointments then looks days up. Call getAppointments before
 * refreshServices, and initAppointmentsDates before hasAppointments.
 */
package com.brarelin.beauty.ui.appointments.list

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdRequest
import com.orhanobut.hawk.Hawk
import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.network.NetworkUtil
import com.brarelin.beauty.repositories.AppointmentRepository
import java.time.LocalDate
import java.time.YearMonth
import java.util.Calendar
import javax.inject.Inject

class AppointmentsViewModel(
    val app: Application,
    var appointmentRepository: AppointmentRepository
) : ObservableAndroidViewModel(app) {

    /**
     * This is the range of the last getAppointments call; both values stay 0 until then, so an
     * earlier refreshServices requests 0 to 0.
     */
    var fromDate: Long = 0L
    var toDate: Long = 0L

    fun getAppointments(fromDate: Long, toDate: Long): LiveData<Result<List<FullAppointment>>> {
        this.fromDate = fromDate
        this.toDate = toDate
        return appointmentRepository.getAppointments(
            isConnected = NetworkUtil.isConnected(app.baseContext),
            fromDate = fromDate,
            toDate = toDate
        )
    }

    fun refreshServices(): LiveData<Result<List<FullAppointment>>> {
        return appointmentRepository.getAppointments(
            isConnected = NetworkUtil.isConnected(app.baseContext),
            fromDate = fromDate,
            toDate = toDate
        )
    }

    class Factory @Inject constructor(
        var application: Application,
        var appointmentRepository: AppointmentRepository
    ) :
        ViewModelProvider.Factory {
        /**
         * Builds an AppointmentsViewModel with the injected application and repository, whatever
         * modelClass is asked for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AppointmentsViewModel(application, appointmentRepository) as T
        }

    }

    var fullAppointments: List<FullAppointment>? = null
    var appointmentsDates: MutableList<LocalDate> = mutableListOf()
    /**
     * Both start at the current month until initAppointmentsDates widens them.
     */
    var startMonth = YearMonth.now()
    var endMonth = YearMonth.now()
    val currentMonth = YearMonth.now()

    val adRequest by lazy {
        AdRequest.Builder().build()
    }
    /**
     * Read from Hawk once, when the view model is created.
     */
    var profile: Profile? = Hawk.get("PROFILE")


    fun initAppointmentsDates(data: List<FullAppointment>) {
        appointmentsDates.clear()
        // After sorting, index 0 is the earliest and the last index the latest. Null dates sort
        // first and are skipped, and then the first-month branch never runs, so startMonth keeps
        // its value.
        data.sortedBy { it.appointment?.date }.forEachIndexed { i, element ->
            element.appointment?.date?.let {

                // Calendar.MONTH counts from 0, hence the +1; the day is taken in the default time
                // zone.
                val calendar = Calendar.getInstance().apply { this.time = it }
                val localDate = LocalDate.of(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                if (i == 0) {
                    val firstAppointmentMonth = YearMonth.of(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1
                    )
                    // The start is 12 months before the earlier of the first month and the current
                    // month: a first appointment 3 months back gives 15 months back.
                    startMonth = if (firstAppointmentMonth.isBefore(currentMonth)) {
                        firstAppointmentMonth.minusMonths(12)
                    } else {
                        currentMonth.minusMonths(12)
                    }
                    Log.e("startMonth", startMonth.toString())

                }
                if (i == data.size - 1) {
                    val lastAppointmentMonth = YearMonth.of(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1
                    )
                    // The end mirrors the start: a last appointment 2 months ahead gives 14 months
                    // ahead, and anything earlier gives 12 months after the current month.
                    endMonth = if (lastAppointmentMonth.isAfter(currentMonth)) {
                        lastAppointmentMonth.plusMonths(12)
                    } else {
                        currentMonth.plusMonths(12)
                    }
                    Log.e("endMonth", endMonth.toString())
                }
                // A day shared by several appointments is added once per appointment.
                appointmentsDates.add(localDate)
            }
        }

    }

    /**
     * Linear scan; it returns false for every date until initAppointmentsDates has filled the
     * list.
     */
    fun hasAppointments(date: LocalDate): Boolean {
        appointmentsDates.forEach {
            if (it.isEqual(date)) {
                return true
            }
        }
        return false
    }

}
