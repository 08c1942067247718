/*
 * Schedules reminder notifications for upcoming appointments once, and logs the device language
 * tag to Firebase Analytics. The profile is read from Hawk when the model is built and is passed
 * to every scheduled notification. Factory builds the model from the injected Application and
 * AppointmentRepository.
 */
package com.brarelin.beauty.ui.main

import android.app.Application
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.orhanobut.hawk.Hawk
import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.notifications.NotificationScheduler
import com.brarelin.beauty.notifications.scheduleAppointmentNotification
import com.brarelin.beauty.repositories.AppointmentRepository
import java.util.Locale
import javax.inject.Inject

class MainViewModel
constructor(val app: Application , var appointmentRepository: AppointmentRepository) :
    ObservableAndroidViewModel(app)   {
    // Read once at construction, so a profile saved to Hawk later is not seen by this instance.
    var profile = Hawk.get<Profile>("PROFILE")
    val analytics= FirebaseAnalytics.getInstance(app.baseContext)

    fun sendLangEvent(){

        analytics.logEvent("LANG", bundleOf("LANG_TAG" to Locale.getDefault().toLanguageTag()))
    }

    fun reScheduleStartAppointmentNotifications() {
        // The flag defaults to true when the key has never been stored, so the first call on a
        // fresh install goes through.
        val isFirstLaunch = Hawk.get<Boolean>(
            "IS_FIRST_LAUNCH_NOTIFICATION_VERSION",
            true
        )
        if (isFirstLaunch ) {
            // The flag is cleared before the appointments load, so later calls skip the work even
            // if the load never emits.
            Hawk.put(
                "IS_FIRST_LAUNCH_NOTIFICATION_VERSION",
                false
            )
            Log.e("LAUNCH_NOTIFICATION", "LAUNCH_NOTIFICATION")
            val appointments =
                appointmentRepository.getAppointments(false, System.currentTimeMillis())
            // Every value the LiveData emits schedules a notification for each appointment in it;
            // a null result or null data schedules nothing.
            appointments.observeForever {
                Log.e("LAUNCH_NOTIFICATION", "LAUNCH_NOTIFICATION")

                it?.data?.forEach {
                    Log.e("notif reschedule", "${it.appointment?.date}  ${it.clients!![0].name}")
                    NotificationScheduler.scheduleAppointmentNotification(
                        app.baseContext,
                        it,
                        profile
                    )
                }
            }
        }
    }


    class Factory @Inject constructor(var application: Application,
                                      var appointmentRepository: AppointmentRepository ) :
        ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a MainViewModel whatever modelClass is asked for, so it must only be used
            // for this model.
            return MainViewModel(application,appointmentRepository) as T
        }
    }
}
