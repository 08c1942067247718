/*
 * Collects the services, client, date and time chosen for a new appointment, shows a running
 * summary of them, and validates and saves the appointment. The public selection properties,
 * setDate and setTime fill shared fields. showTotalSelection reads those fields and pushes the
 * summary into selectionState. saveService reads the same fields, checks them in a fixed order,
 * builds the appointment time, loads that day's appointments from the repository, rejects an
 * overlapping slot and otherwise creates the appointment, with every outcome returned as LiveData
 * of Result. The nested Factory lets a ViewModelProvider build it with an injected application and
 * repository.
 */
package com.brarelin.beauty.ui.appointments.create

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.orhanobut.hawk.Hawk
import com.brarelin.beauty.R
import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.database.tables.Appointment
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.database.tables.NewService
import com.brarelin.beauty.exceptions.EmptyClientException
import com.brarelin.beauty.exceptions.EmptyDateException
import com.brarelin.beauty.exceptions.EmptyServiceException
import com.brarelin.beauty.exceptions.EmptyTimeException
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.notifications.NotificationScheduler
import com.brarelin.beauty.notifications.scheduleAppointmentNotification
import com.brarelin.beauty.repositories.AppointmentRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

/*
View model which handles business logic
 */

class CreateAppointmentViewModel(val app: Application, var appointmentRepository: AppointmentRepository) : ObservableAndroidViewModel(app) {

    /**
     * Created once per view model with a random UUID, so every call to saveService fills and
     * submits this same instance.
     */
    var appointment: Appointment = Appointment(UUID.randomUUID().toString())

    /**
     * showTotalSelection writes the summary text here by setting value directly.
     */
    val selectionState = MediatorLiveData<String>()

    var selectedClient: Client? = null
    /**
     * The prices and durations of these services are summed in saveService and selectedTimeIsFree;
     * an empty list makes saveService fail with EmptyServiceException.
     */
    var selectedServices: List<NewService> = mutableListOf()

    /**
     * Reused by each save; saveService overwrites every field down to the millisecond, so values
     * left from an earlier save do not leak into the new date.
     */
    var calendar = Calendar.getInstance()
    /**
     * -1 marks a part as not chosen yet; showTotalSelection tests month and hours, saveService
     * tests year and hours, so calling setDate() with its defaults already counts as a chosen
     * date.
     */
    var year: Int = -1         // the selected year
    var month: Int = -1        // the selected month
    var dayOfMonth: Int = -1   // the selected day of month
    var hours = -1             // the selected hours
    var minutes = -1           // the selected minutes


    var profile = Hawk.get<Profile>("PROFILE")

    // shows the selection details
    fun showTotalSelection() {

        // Parts are joined with " - " in the order services, client, date, time, and missing parts
        // are skipped, e.g. one service, a client and a date give "name - client - dd.MM.yyyy".
        var yourSelection = ""

        if (selectedServices.isNotEmpty()) {
            if (yourSelection.isNotEmpty()) {
                yourSelection += " - "
            }
            // The count both picks the plural form and fills the format argument; a single service
            // shows its own name instead.
            if (selectedServices.size > 1) {
                yourSelection += app.resources.getQuantityString(
                        R.plurals.services_plurals,
                        selectedServices.size, selectedServices.size
                )

            } else
                yourSelection += selectedServices.first().name
        }

        if (selectedClient != null) {
            if (yourSelection.isNotEmpty()) {
                yourSelection += " - "
            }
            yourSelection += selectedClient?.name
        }

        // if month != -1, date has been set
        if (month != -1) {
            if (yourSelection.isNotEmpty()) {
                yourSelection += " - "
            }

            // Starts from the current moment and overwrites only the date fields; only the date is
            // formatted, so the time of day does not matter.
            val selectedDate = Calendar.getInstance()
            selectedDate.set(Calendar.YEAR, year)
            selectedDate.set(Calendar.MONTH, month)
            selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            val monthDayName = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(
                    selectedDate.time
            )

            yourSelection += monthDayName
        }

        // if hours != -1, time has been set
        if (hours != -1) {
            if (yourSelection.isNotEmpty()) {
                yourSelection += " - "
            }

            // Only hour and minute are formatted, so the date fields set here do not change the
            // printed text.
            val selectedTime = Calendar.getInstance()
            selectedTime.set(Calendar.YEAR, year)
            selectedTime.set(Calendar.MONTH, month)
            selectedTime.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            selectedTime.set(Calendar.HOUR_OF_DAY, hours)
            selectedTime.set(Calendar.MINUTE, minutes)

            val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(
                    selectedTime.time
            )
            yourSelection += time
        }

        // Setting LiveData.value must happen on the main thread.
        selectionState.value = yourSelection
    }

    // set the selected date by default you are passing 0/0/0, the user must select a date
    fun setDate(year: Int = 0, month: Int = 0, dayOfMonth: Int = 0) {
        // No range check; month goes straight into Calendar.MONTH, so it follows Calendar's
        // zero-based months (0 = January).
        this.year = year
        this.month = month
        this.dayOfMonth = dayOfMonth
    }

    // setTime will provide the specific time the user has chosen
    fun setTime(hours: Int = 0, minutes: Int = 0) {
        // hours is used as Calendar.HOUR_OF_DAY, so it is on the 24-hour clock.
        this.hours = hours
        this.minutes = minutes
    }


    // Responds the view with the result of saved service
    fun saveService(): MutableLiveData<Result<FullAppointment>> {

        // Set clientId, this info is used for enabling/disabling confirmation button, and validation
        appointment.clientId = selectedClient?.id


        appointment.name = ""
        // Null prices count as 0, e.g. prices 25.0, null and 10.5 give 35.5 as a Float.
        appointment.price = selectedServices.sumByDouble { it.price ?: 0.0 }.toFloat()

        // Checks run in the order services, client, date, time, name; the first failure returns a
        // new LiveData that already holds the error Result.
        if (selectedServices.isEmpty()) {
            val res = Result<FullAppointment>()
            res.error = EmptyServiceException(app.getString(R.string.empty_service))

            val resultData = MutableLiveData<Result<FullAppointment>>()
            resultData.value = res

            return resultData
        }

        if (appointment.clientId == null) {
            val res = Result<FullAppointment>()
            res.error = EmptyClientException(app.getString(R.string.empty_client))

            val resultData = MutableLiveData<Result<FullAppointment>>()
            resultData.value = res

            return resultData
        }

        if (year == -1) {
            val res = Result<FullAppointment>()
            res.error = EmptyDateException(app.getString(R.string.empty_date))

            val resultData = MutableLiveData<Result<FullAppointment>>()
            resultData.value = res

            return resultData
        }

        // Minutes are not checked on their own because setTime always sets hours and minutes
        // together.
        if (hours == -1) {
            val res = Result<FullAppointment>()
            res.error = EmptyTimeException(app.getString(R.string.empty_time))

            val resultData = MutableLiveData<Result<FullAppointment>>()
            resultData.value = res

            return resultData
        }

        if (appointment.name == null) {
            val res = Result<FullAppointment>()
            res.error = Exception(app.getString(R.string.empty_service_name))

            val resultData = MutableLiveData<Result<FullAppointment>>()
            resultData.value = res

            return resultData
        }

        // Seconds and milliseconds are zeroed so the stored time is exact to the minute, matching
        // the truncation applied to existing appointments in selectedTimeIsFree.
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        calendar.set(Calendar.HOUR_OF_DAY, hours)
        calendar.set(Calendar.MINUTE, minutes)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // Set before createFullAppointment, which wraps this same appointment object.
        appointment.date = calendar.time

        val fullAppointment = createFullAppointment()

        // A MediatorLiveData only observes its sources while it has an active observer, so the day
        // query and the save run once the caller observes the result.
        val resultData = MediatorLiveData<Result<FullAppointment>>()

        val selectedDateAppointments = getSelectedDateAppointments()

        // Each emission of the day's appointments reruns the overlap check; a Result holding an
        // error is forwarded below.
        resultData.addSource(selectedDateAppointments) {

            // if we have data
            it.data?.let { selectedDaysAppointments ->

                if (!selectedTimeIsFree(selectedDaysAppointments, appointment)) {

                    Log.e("selectedTimeIsFree", "false " + appointment.date)

                    val res = Result<FullAppointment>()
                    res.error = Exception(app.getString(R.string.error_appointment_time))

                    resultData.value = res
                    return@addSource
                }

                Log.e("selectedTimeIsFree", "true " + appointment.date)
                // The returned LiveData is added as a second source, and its Result is passed to
                // the caller unchanged.
                val updatedAppointment = appointmentRepository.createAppointment(fullAppointment)

                resultData.addSource(updatedAppointment) {
                    // NOTIFICATIONS, only for an appointment that was stored
                    if (it.data != null) {
                        NotificationScheduler.scheduleAppointmentNotification(
                                app.baseContext, fullAppointment,
                                profile
                        )
                    }
                    resultData.value = it
                }

            }

            // Handled apart from the data branch, so a Result carrying both data and an error ends
            // with the error as the last value.
            it.error?.let { throwable ->

                val error = Result<FullAppointment>()
                error.error = throwable

                resultData.value = error
            }

        }

        return resultData
    }

    // checks that the selected time doesn't overlap the other appointments of that day
    private fun selectedTimeIsFree(selectedDaysAppointments: List<FullAppointment>, appointment: Appointment): Boolean {

        var previousStartTime: Long = 0  // 1:00
        var previousFinishTime: Long = 0 // 2:00

        var nextStartTime: Long = 0      // 5:00
        var nextFinishTime: Long = 0     // 6:00

        // With no appointments that day the slot is free without further work.
        if (selectedDaysAppointments.isEmpty())
            return true

        // get the start of selected day
        val currentCalendar = Calendar.getInstance()
        currentCalendar.set(Calendar.YEAR, year)
        currentCalendar.set(Calendar.MONTH, month)
        currentCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        currentCalendar.set(Calendar.HOUR_OF_DAY, 0)
        currentCalendar.set(Calendar.MINUTE, 0)
        currentCalendar.set(Calendar.SECOND, 0)

        var selectedStartTime: Long = appointment.date?.time ?: 0  // 2:30
        // Durations are added straight to epoch milliseconds, so they are treated as milliseconds.
        var selectedFinishTime: Long =
                selectedStartTime + selectedServices.sumOf { it.duration ?: 0L } // 4:30

        val currentDayMinStartTime = currentCalendar.time.time
        // Sentinels one second before the day starts mean that, with no earlier appointment, the
        // previous finish never blocks the selection.
        previousStartTime = currentDayMinStartTime - 1000
        previousFinishTime = currentDayMinStartTime - 1000

        // get the start of the next day
        val nextDayMinStartTime = currentDayMinStartTime + 1000 * 60 * 60 * 24
        nextStartTime = nextDayMinStartTime + 1000
        nextFinishTime = nextDayMinStartTime + 1000

        selectedDaysAppointments.forEach {

            // Appointments whose service list is null are left out of the check entirely.
            it.manyServices?.let { servicesList ->

                val startTime =
                        Calendar.getInstance()
                // A missing date becomes epoch 0, which always falls before the selected start.
                startTime.time =
                        Date(it.appointment?.date?.time ?: 0)
                startTime.set(Calendar.SECOND, 0)
                startTime.set(Calendar.MILLISECOND, 0)

                // Truncated to the minute, like the selected time built in saveService.
                val appointmentStartTime = startTime.time.time

                val appointmentFinishTime = appointmentStartTime +
                        servicesList.sumOf { service -> service.duration ?: 0L }

                // Appointments that start before the selected start give the latest previous
                // start and finish; the others give the earliest next start and finish, whatever
                // the list order.
                if (appointmentStartTime < selectedStartTime) {
                    previousStartTime = maxOf(previousStartTime, appointmentStartTime)
                } else {
                    nextStartTime = minOf(nextStartTime, appointmentStartTime)
                }

                if (appointmentStartTime < selectedStartTime) {
                    previousFinishTime = maxOf(previousFinishTime, appointmentFinishTime)
                } else {
                    nextFinishTime = minOf(nextFinishTime, appointmentFinishTime)
                }
            }
        }

        val selectedStartTimeD = Date(selectedStartTime)
        val selectedFinishTimeD = Date(selectedFinishTime)

        val previousStartTimeD = Date(previousStartTime)
        val previousFinishTimeD = Date(previousFinishTime)

        val nextStartTimeD = Date(nextStartTime)
        val nextFinishTimeD = Date(nextFinishTime)

        Log.e("selectedTimeIsFree",
                "selectedStartTime = $selectedStartTimeD \n selectedFinishTime = $selectedFinishTimeD \n previousStartTime = $" + previousStartTimeD + " \n previousFinishTime = $" + previousFinishTimeD + " \n nextStartTime = $" + nextStartTimeD + " \n nextFinishTime = $" + nextFinishTimeD + " \n")

        // Free when the selection starts at or after the latest finish of earlier appointments and
        // ends at or before the earliest next start; e.g. earlier 13:00–14:00 and next at 16:00
        // allow 14:30 for 1.5 h (ends 16:00) but reject 14:30 for 2 h (ends 16:30). An appointment
        // starting at the same minute counts as next, so any positive duration overlaps it.
        return !(selectedStartTime < previousFinishTime || selectedFinishTime > nextStartTime)
    }

    // returns the appointments list for the selected date
    private fun getSelectedDateAppointments(): LiveData<Result<List<FullAppointment>>> {
        val currentCalendar = Calendar.getInstance()
        currentCalendar.set(Calendar.YEAR, year)
        currentCalendar.set(Calendar.MONTH, month)
        currentCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        currentCalendar.set(Calendar.HOUR_OF_DAY, 0)
        currentCalendar.set(Calendar.MINUTE, 0)

        val min = currentCalendar.time.time
        // 86,400,000 ms fits in Int before it is added to the Long start.
        val max = min + 1000 * 60 * 60 * 24
        // Queries the window from the start of the selected day to the same moment one day later.
        return appointmentRepository.getAppointments(false, min, max)
    }

    // Put the Full appointment data into ONE object
    private fun createFullAppointment(): FullAppointment {
        val fullAppointment = FullAppointment()
        // Assigns references, so the list and appointment held here are the view model's own
        // instances.
        fullAppointment.manyServices = selectedServices
        fullAppointment.appointment = appointment
        // Clients stay unset when no client is chosen, though saveService only reaches this after
        // the client check.
        if (selectedClient != null) {
            fullAppointment.clients = mutableListOf(checkNotNull(selectedClient))
        }
        return fullAppointment
    }

    /**
     * Ignores modelClass and always builds a CreateAppointmentViewModel, so it must only be used
     * to request that type; the cast in create is unchecked.
     */
    class Factory @Inject constructor(
            var application: Application,
            var appointmentRepository: AppointmentRepository) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CreateAppointmentViewModel(application, appointmentRepository) as T
        }
    }
}
