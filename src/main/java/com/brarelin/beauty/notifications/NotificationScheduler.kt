/*
 * Turns the notification fields into a one-time WorkManager request that runs
 * AppointmentStartWorker after a delay. The fields are passed as input data under the key
 * constants below. A Builder collects the fields, and schedule() enqueues the request as unique
 * work named by the id. removeScheduledNotification cancels work by that same name.
 */
package com.brarelin.beauty.notifications

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Schedules a notification through WorkManager, keyed by id: a new schedule under the same id
 * replaces the old one, and a removal cancels it.
 */
object NotificationScheduler {

    /**
     * OneTimeScheduleWorker reads these same keys back, so renaming a value here changes both the
     * writing side and the reading side.
     */
    const val ID = "ID"
    const val TITLE = "TITLE"
    const val DESCRIPTION = "DESCRIPTION"
    const val ICON = "ICON"
    const val CHANNEL_ID = "CHANNEL_ID"

    fun removeScheduledNotification(context: Context, id: String) {
        WorkManager.getInstance(context).cancelUniqueWork(id)
    }

    class Builder(private val context: Context, private val id: String) {
        private var title = ""
        private var description = ""
        private var icon = 0
        /**
         * Defaults to the moment the builder is made, so a builder whose date is never set
         * schedules with a delay of zero or slightly below.
         */
        private var notificationDate = Date()
        private var channelId = ""

        fun title(title: String) = apply { this.title = title }
        fun description(description: String) = apply { this.description = description }
        fun icon(@DrawableRes icon: Int) = apply { this.icon = icon }
        fun notificationDate(date: Date) = apply { notificationDate = date }
        fun channelId(channelId: String) = apply { this.channelId = channelId }

        fun schedule() {
            // The delay is the date minus the current time in milliseconds. For example, a date
            // 90000 ms ahead makes the work wait 90 seconds.
            val request = OneTimeWorkRequestBuilder<AppointmentStartWorker>()
                .setInitialDelay(notificationDate.time - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
                .setInputData(workDataOf(ID to id, TITLE to title, DESCRIPTION to description, ICON to icon, CHANNEL_ID to channelId))
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(id, ExistingWorkPolicy.REPLACE, request)
        }
    }
}
