/*
 * Schedules a reminder a set number of minutes before an appointment starts, but only if the
 * profile enables it. It first checks the appointment date and the remaining lead time, then
 * clears any reminder already queued under the appointment id. The title is built from the start
 * time and the first client's name, and the body from the joined service names, before the
 * reminder is handed to NotificationScheduler. Any exception is reported to Crashlytics and
 * printed rather than thrown.
 */
package com.brarelin.beauty.notifications

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brarelin.beauty.R
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.models.Profile

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun NotificationScheduler.scheduleAppointmentNotification(
        context: Context,
        fullAppointment: FullAppointment,
        profile: Profile
) {
    try {
        if (!profile.appointmentStartNotificationEnabled) return

        if (fullAppointment.appointment?.date == null) return

        val distanceInMinutes = (fullAppointment.appointment!!.date!!.time - System.currentTimeMillis()).toFloat() / (1000 * 60)

        // With a 30-minute setting, an appointment 20 minutes away gives 20, so nothing is
        // scheduled; exactly 30 also returns.
        if (distanceInMinutes <= profile.appointmentStartNotificationMinutes) return

        removeScheduledNotification(context, fullAppointment.appointment!!.id)

        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

        var servicesString = ""

        // Falls back to services when manyServices is null or empty; if both are null,
        // servicesString stays empty.
        val servicesList = if (fullAppointment.manyServices.isNullOrEmpty()) {
            fullAppointment.services
        } else {
            fullAppointment.manyServices
        }

        // Joins the names with ", ", so Cut then Color gives "Cut, Color".
        servicesList?.forEachIndexed { index, newService ->
            servicesString = if (index == 0) {
                "" + newService.name
            } else {
                "$servicesString, ${newService.name}"
            }
        }

        // The trigger time is the start minus the lead minutes times 60000 ms; for example, 30
        // minutes before a 10:00 start fires at 9:30.
        NotificationScheduler.Builder(context, fullAppointment.appointment!!.id)
                .title("\uD83D\uDD51${context.getString(R.string.at_time)} ${simpleDateFormat.format(fullAppointment.appointment!!.date)} \uD83D\uDE00${fullAppointment.clients?.firstOrNull()?.name ?: ""}")
                .description("\uD83D\uDCC2$servicesString")
                .icon(R.drawable.ic_logo_letters)
                .notificationDate(Date().also { it.time = fullAppointment.appointment!!.date!!.time - profile.appointmentStartNotificationMinutes * 60000L })
                .channelId(context.getString(R.string.appointments_channel))
                .schedule()
    } catch (exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(exception)
        exception.printStackTrace()
    }
}
