/*
 * Keeps the user's appointment-start notification settings in a Profile read from Hawk under
 * "PROFILE" in line with the notifications that are actually scheduled. Each setter first writes
 * the changed profile back to Hawk. It then either schedules a notification for every appointment
 * the repository returns, or removes each one by appointment id. The nested Factory builds the
 * view model from injected dependencies.
 */
package com.brarelin.beauty.ui.notifications

import android.app.Application
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.orhanobut.hawk.Hawk
import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.notifications.NotificationScheduler
import com.brarelin.beauty.notifications.scheduleAppointmentNotification
import com.brarelin.beauty.repositories.AppointmentRepository
import javax.inject.Inject

class NotificationsViewModel(val app: Application, var appointmentRepository: AppointmentRepository) :
    ObservableAndroidViewModel(app) {
    /**
     * Read once when the view model is created; both setters change this same instance and store
     * it back under the same key.
     */
    var profile = Hawk.get<Profile>("PROFILE")

    /**
     * When notifications are disabled, the new minutes are only saved. They take effect the next
     * time setupAppointmentStartNotifications(true) reschedules.
     */
    fun changeAppointmentStartTime(minutes: Int) {
        profile.appointmentStartNotificationMinutes = minutes
        Hawk.put("PROFILE", profile)
        if (profile.appointmentStartNotificationEnabled)
            reScheduleStartAppointmentNotifications()
    }

    fun setupAppointmentStartNotifications(enabled: Boolean) {
        profile.appointmentStartNotificationEnabled = enabled
        Hawk.put("PROFILE", profile)
        if (enabled)
            reScheduleStartAppointmentNotifications()
        else
            removeAllStartAppointmentNotifications()
    }

    private fun reScheduleStartAppointmentNotifications() {
        // Appointments are requested with the current time. Every emission of the LiveData
        // schedules one notification per appointment using the profile as it is at that moment,
        // and a null result or null data schedules nothing.
        appointmentRepository.getAppointments(false, System.currentTimeMillis()).observeForever {
            it?.let {
                it.data?.forEach {
                    Log.e("notif reschedule", "${it.appointment?.date}  ${it.clients!![0].name}")
                    NotificationScheduler.scheduleAppointmentNotification(app.baseContext, it, profile)
                }
            }
        }
    }

    private fun removeAllStartAppointmentNotifications() {
        appointmentRepository.getAppointments(false, System.currentTimeMillis()).observeForever {
            it?.let {
                it.data?.forEach {
                    // Appointments without an id are skipped, since removal is keyed by id.
                    it.appointment?.id?.let { id ->
                        Log.e("notif remove", "${it.appointment?.date}  ${it.clients!![0].name}")
                        NotificationScheduler.removeScheduledNotification(
                            app.baseContext,
                            id
                        )
                    }
                }
            }
        }
    }

    class Factory @Inject constructor(
        var application: Application,
        var appointmentRepository: AppointmentRepository
    ) :
        ViewModelProvider.Factory {

        /**
         * modelClass is not checked, so this returns a NotificationsViewModel whatever class is
         * requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NotificationsViewModel(application, appointmentRepository) as T
        }
    }
}
