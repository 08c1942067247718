/*
 * Builds the tap action for an appointment-start notification. The worker's opened data goes to
 * AppointmentDetailsActivity, which is wrapped with its parent back stack in an immutable
 * PendingIntent.
 */
package com.brarelin.beauty.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.TaskStackBuilder
import androidx.work.WorkerParameters

import com.brarelin.beauty.ui.appointments.details.AppointmentDetailsActivity

class AppointmentStartWorker(
        context: Context,
        workerParameters: WorkerParameters
) : OneTimeScheduleWorker(context, workerParameters) {

    override fun getOpenIntent(openedData: String?): PendingIntent? {
        val intent = AppointmentDetailsActivity.newIntent(context, openedData)
        // Masking the truncated millisecond clock to its low 28 bits keeps the request code in
        // 0..268435455, so it is never negative.
        val requestCode = System.currentTimeMillis().toInt() and 0x0FFFFFFF

        return TaskStackBuilder.create(context).run {
            addNextIntentWithParentStack(intent)

            getPendingIntent(requestCode, PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
