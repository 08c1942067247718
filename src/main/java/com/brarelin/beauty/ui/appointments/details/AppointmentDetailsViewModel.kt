/*
 * Holds one appointment being viewed and edited, and writes it back through AppointmentRepository.
 * Each change method edits fullAppointment in place and raises isAppointmentChanged. saveService()
 * reads that flag to decide whether to reschedule the notification and update the stored
 * appointment, or just return the current object. The three-argument saveService instead compares
 * texts with the stored values. initPrice and initTips turn stored numbers back into display text.
 */
package com.brarelin.beauty.ui.appointments.details

import android.app.Application
import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.orhanobut.hawk.Hawk
import com.brarelin.beauty.BR
import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.database.tables.Appointment
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.database.tables.NewService
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.notifications.NotificationScheduler
import com.brarelin.beauty.notifications.scheduleAppointmentNotification
import com.brarelin.beauty.repositories.AppointmentRepository
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class AppointmentDetailsViewModel(
    val app: Application, var appointmentRepository: AppointmentRepository
) : ObservableAndroidViewModel(app) {

    /**
     * Assigning a new object notifies data binding via BR.fullAppointment; the change methods
     * below edit nested fields without notifying.
     */
    @Bindable
    var fullAppointment: FullAppointment? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fullAppointment)
        }
    /**
     * Set true by every change method and never cleared here; saveService() writes only while it
     * is true.
     */
    var isAppointmentChanged = ObservableBoolean(false)
    var calendar = Calendar.getInstance()
    var year: Int = -1
    var month: Int = -1
    /**
     * Read from Hawk under "PROFILE" once, when the view model is built, and passed to the
     * notification scheduler on save.
     */
    var profile = Hawk.get<Profile>("PROFILE")

    fun retrieveAppointment(id: String): MutableLiveData<Result<FullAppointment>> {
        return appointmentRepository.getAppointment(id)
    }

    class Factory @Inject constructor(
        var application: Application,
        var appointmentRepository: AppointmentRepository
    ) : ViewModelProvider.Factory {

        /**
         * Returns an AppointmentDetailsViewModel through an unchecked cast, whatever modelClass
         * asks for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AppointmentDetailsViewModel(application, appointmentRepository) as T
        }
    }

    fun retrieveLastClientService(serviceId: String, clientId: String, date: Long): MutableLiveData<Result<Appointment?>> {
        return appointmentRepository.getAppointmentByClientId(serviceId, clientId, date)
    }

    /**
     * Unchanged input returns a LiveData already holding 0L without calling the repository. The
     * check compares raw text with each stored value's toString(), so a stored price of 100f reads
     * "100.0" and typing "100" counts as a change.
     */
    fun saveService(price: String, tips: String, comment: String): MutableLiveData<Result<Long>> {
        if (price == fullAppointment?.appointment?.price.toString()
            && tips == fullAppointment?.appointment?.tips.toString()
            && comment == fullAppointment?.appointment?.comment) {
            val result = MutableLiveData<Result<Long>>()
            result.value = Result<Long>().apply { data = 0L }
            return result
        }

        // Text that does not parse, including an empty field, is saved as 0f; tips follow the same
        // rule.
        fullAppointment?.appointment?.price = try {
            price.toFloat()
        } catch (e: Exception) {
            0f
        }

        fullAppointment?.appointment?.tips = try {
            tips.toFloat()
        } catch (e: Exception) {
            0f
        }

        fullAppointment?.appointment?.comment = comment.trim()
        // Throws if fullAppointment or its appointment is null, since the null-safe assignments
        // above then did nothing.
        return appointmentRepository.createAppointment(fullAppointment?.appointment!!)
    }

    fun saveService(): MutableLiveData<Result<FullAppointment>> {
        if (isAppointmentChanged.get()) {
            // Copy the selected client's id to the appointment before saving
            fullAppointment?.clients?.firstOrNull()?.let {
                // Only the first client is copied. Without clients the clientId stays as it is.
                fullAppointment?.appointment?.clientId = it.id
            }

            // Runs after the client id is copied, so both the notification and the update see the
            // chosen client.
            NotificationScheduler.scheduleAppointmentNotification(app.baseContext, fullAppointment!!, profile)
             return appointmentRepository.updateAppointment(fullAppointment!!)

        } else {
            // Without changes, neither a notification nor the repository is touched; the current
            // object comes back at once.
            val result = MutableLiveData<Result<FullAppointment>>()
            result.value = Result<FullAppointment>().apply { data = fullAppointment }
            return result
        }


    }

    /**
     * Prefers the appointment's own non-zero price, then the first service's price, else empty
     * text: price 0f with a first service priced 40 yields "40".
     */
    fun initPrice(): String {
        fullAppointment?.let {
            if (fullAppointment?.appointment?.price != null
                && fullAppointment?.appointment?.price != 0f) {
                return formatPrice(fullAppointment?.appointment?.price?: 0f)
            }

            if (!fullAppointment?.services.isNullOrEmpty()) {
                return formatPrice(fullAppointment?.services!![0].price?.toFloat() ?: 0f)
            }
            return ""
        }
        return ""
    }

    /**
     * Whole values print without decimals, so 50f gives "50"; others keep at most two decimals, so
     * 12.5f gives "12.5". DecimalFormat uses the default locale's separator.
     */
    fun formatPrice(price: Float): String {
        return if (price % 1.0 == 0.0) {
            DecimalFormat("#").format(price)
        } else {
            DecimalFormat("#.##").format(price)
        }
    }

    /**
     * Zero or missing tips give empty text rather than "0".
     */
    fun initTips(): String {
        fullAppointment?.let {
            if (fullAppointment?.appointment?.tips != null
                && fullAppointment?.appointment?.tips != 0f) {
                fullAppointment?.appointment?.tips?.let {
                    return formatPrice(it)
                }
            }
            return ""
        }
        return ""
    }

    /**
     * Clears the single serviceId and the services list so only manyServices describes the
     * services afterward.
     */
    fun changeService(newServices: ArrayList<NewService>) {
        isAppointmentChanged.set(true)
        fullAppointment?.appointment?.serviceId = null
        fullAppointment?.services = arrayListOf()
        fullAppointment?.manyServices = newServices.toMutableList()
    }

    fun changeDate(dateText: String) {
        isAppointmentChanged.set(true)
        val updatedCal: Calendar = Calendar.getInstance()
        val currentCal: Calendar = Calendar.getInstance()
        // With no stored date, the current time supplies the hours and minutes.
        currentCal.time = fullAppointment?.appointment?.date ?: Calendar.getInstance().time

        // Always keep hours and minutes from the appointment's current date
        val date = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(dateText)
        date?.let{
            updatedCal.time = date
            updatedCal[Calendar.HOUR_OF_DAY] = currentCal[Calendar.HOUR_OF_DAY]
            updatedCal[Calendar.MINUTE] = currentCal[Calendar.MINUTE]
            fullAppointment?.appointment?.date = updatedCal.time
        }
    }

    /**
     * Keeps the stored day, seconds and milliseconds and replaces only hour and minute; with no
     * stored date, today is used.
     */
    fun changeTime(newHour: Int, newMinute: Int) {
        isAppointmentChanged.set(true)
        val updatedCal: Calendar = Calendar.getInstance()
        updatedCal.time = fullAppointment?.appointment?.date ?: Calendar.getInstance().time
        updatedCal[Calendar.HOUR_OF_DAY] = newHour
        updatedCal[Calendar.MINUTE] = newMinute
        fullAppointment?.appointment?.date = updatedCal.time
    }

    /**
     * Replaces any clients with this one; the appointment's clientId is copied from it only when
     * saveService() runs.
     */
    fun changeClient(client: Client) {
        isAppointmentChanged.set(true)
        fullAppointment?.clients = mutableListOf(client)
    }

    /**
     * Null, empty, a lone "." or unparseable text all store 0f; the flag is raised even when the
     * value ends up the same.
     */
    fun changePrice(text: String?) {
        isAppointmentChanged.set(true)
        if (TextUtils.isEmpty(text)) {
            fullAppointment?.appointment?.price = 0f
            return
        }
        if (text == ".") {
            fullAppointment?.appointment?.price = 0f
        } else try {
            fullAppointment?.appointment?.price = text?.toFloat()
        } catch (e: Exception) {
            fullAppointment?.appointment?.price = 0f
        }
    }

    /**
     * Same rules as changePrice, applied to tips.
     */
    fun changeTips(tipsText: String?) {
        isAppointmentChanged.set(true)
        if (TextUtils.isEmpty(tipsText)) {
            fullAppointment?.appointment?.tips = 0f
            return
        }
        if (tipsText == ".") {
            fullAppointment?.appointment?.tips = 0f
        } else try {
            fullAppointment?.appointment?.tips = tipsText?.toFloat()
        } catch (e: Exception) {
            fullAppointment?.appointment?.tips = 0f
        }
    }

    /**
     * Trims surrounding whitespace; null clears the comment.
     */
    fun changeComment(comment: String?) {
        isAppointmentChanged.set(true)
        fullAppointment?.appointment?.comment = comment?.trim()
    }
}
