/*
 * Runs when the scheduled delay ends. It reads the fields that NotificationScheduler stored,
 * ensures a high-importance channel exists, then posts an auto-cancelling notification and reports
 * success. Subclasses only supply the tap action.
 */
package com.brarelin.beauty.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Posts the notification that NotificationScheduler put in the input data, on its channel; a tap
 * opens what the subclass's getOpenIntent gives for the scheduled id.
 */
abstract class OneTimeScheduleWorker(val context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * Receives the scheduled id, which is null if the input data has none. A null result leaves
     * the notification with no tap action.
     */
    abstract fun getOpenIntent(openedData: String?): PendingIntent?

    override fun doWork(): Result {
        val id = inputData.getString(NotificationScheduler.ID)
        val channelId = inputData.getString(NotificationScheduler.CHANNEL_ID).orEmpty()
        // The channel uses its id as its name. Creating a channel that already exists is allowed,
        // so this runs on every post.
        context.getSystemService(NotificationManager::class.java)
            .createNotificationChannel(NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH))
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(inputData.getInt(NotificationScheduler.ICON, 0))
            .setContentTitle(inputData.getString(NotificationScheduler.TITLE))
            .setContentText(inputData.getString(NotificationScheduler.DESCRIPTION))
            .setContentIntent(getOpenIntent(id))
            .setAutoCancel(true)
            .build()
        // The notification id is the hash of the scheduled id, so a second post for the same id
        // replaces the first. A null id hashes to 0.
        NotificationManagerCompat.from(context).notify(id.hashCode(), notification)
        return Result.success()
    }
}
