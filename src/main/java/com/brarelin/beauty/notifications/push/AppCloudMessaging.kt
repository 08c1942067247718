/*
 * Handles Firebase Cloud Messaging callbacks for the app. Each incoming message's data map is
 * turned into JSON and parsed by Gson into NotificationData. That object first updates the ad
 * fields of the Profile stored in Hawk under "PROFILE". Then, if it has a title, it is shown as a
 * high-priority notification that opens a URL or the splash screen. A refreshed token is saved
 * into the same stored Profile.
 */
package com.brarelin.beauty.notifications.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.brarelin.beauty.R
import com.brarelin.beauty.models.NotificationData
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.ui.splash.SplashActivity

import org.json.JSONObject

class AppCloudMessaging : FirebaseMessagingService() {

    companion object {
        const val TAG = "AppCloudMessaging"
        const val DATA_TITLE = "title"
        const val DATA_BODY = "body"
        const val DATA_IS_SHOW_ADS = "is_show_ads"
        const val DATA_SHOW_ADS_COUNTRIES = "show_ads_countries"
    }

    /**
     * Created on first use and reused for every later message this service instance handles.
     */
    val gson by lazy { Gson() }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")

        Log.d(TAG, "Message data payload: ${remoteMessage.data}")
        // The data map is a flat String-to-String map, so passing it through JSONObject gives Gson
        // JSON text whose keys it can bind to NotificationData's fields.
        val notificationData = gson.fromJson(JSONObject(remoteMessage.data).toString(), NotificationData::class.java)
        Log.d(TAG, "notificationData=$notificationData")
        // Settings are stored before the notification is built, so the saved Profile already holds
        // the new ad values when the notification appears.
        setupSettings(notificationData)
        setupNotification(notificationData)

        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
        }
    }

    private fun setupNotification(notificationData: NotificationData?) {
        notificationData ?: return
        // Messages without a title only update settings and show no notification.
        notificationData.title?.let { title ->
            val channelName = getString(R.string.info_channel)
            createNotificationChannel(this, channelName)
            val buildIntent = buildIntent(notificationData.url)
            // Masking with 0xfffffff keeps the low 28 bits of the clock, so the value always fits
            // a non-negative Int (at most 268435455) and differs between messages received in
            // different milliseconds, which keeps each PendingIntent distinct.
            val requestCode = (System.currentTimeMillis() and 0xfffffff).toInt()
            val resultPendingIntent = TaskStackBuilder.create(this).run {

                // Add the intent, which inflates the back stack
                addNextIntentWithParentStack(buildIntent)
                // Get the PendingIntent containing the entire back stack
                getPendingIntent(requestCode, PendingIntent.FLAG_IMMUTABLE)
            }

            // The channel id passed here is the same string used to create the channel above,
            // which on API 26+ routes the notification into that channel.
            val notification = NotificationCompat.Builder(
                this,
                getString(R.string.info_channel)
            )
                .setSmallIcon(R.drawable.ic_logo_letters)
                .setContentTitle(title)
                .setContentText(notificationData.body)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(notificationData.body)
                )
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setGroup("CHANNEL_GROUP")
                .setContentIntent(resultPendingIntent)
                .setAutoCancel(true)
                .build()

            // Using the title's hash as the id means a new message with the same title replaces
            // the earlier notification instead of adding another.
            NotificationManagerCompat.from(this).notify(title.hashCode(), notification)
        }
    }

    /**
     * A URL in the payload opens as a plain view intent, leaving the choice of handler to the
     * system; without one the app starts from its splash screen.
     */
    private fun buildIntent(url: String?): Intent {
        return if (url != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        } else {
            Intent(this, SplashActivity::class.java)
        }
    }

    /**
     * The channel id and its visible name are both the given name, and high importance lets
     * messages appear as heads-up alerts.
     */
    private fun createNotificationChannel(context: Context, channelName: String) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelName, channelName, importance)

            // Register the channel with the system
            val notificationManager =
                context.getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Only the ad flag and country list present in the message are copied over; a null field
     * leaves the stored value as it was, and the Profile is written back under the same key.
     */
    private fun setupSettings(notificationData: NotificationData?) {
        notificationData ?: return
        Hawk.get<Profile>("PROFILE")?.apply {
            notificationData.isShowAds?.let { isShowAds = it }
            notificationData.adsCountries?.let { adsCountries = it }
        }.also { settings ->
            Hawk.put("PROFILE", settings)
        }
    }

    /**
     * Puts the new push token on the saved Profile so it holds the latest token passed to this
     * callback.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")
        Hawk.get<Profile>("PROFILE")?.apply {
            firebaseToken = token
        }.also { settings ->
            Hawk.put("PROFILE", settings)
        }
    }
}
