/*
 * Delivers a push message to the AppCloudMessaging service and checks that its "is_show_ads" value
 * of "false" is written to the stored Profile and that a notification is posted with the message's
 * title.
 */
package com.brarelin.beauty.notifications.push

import android.app.Notification
import android.app.NotificationManager
import androidx.core.os.bundleOf
import com.brarelin.beauty.TestSupport.context
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.models.Profile
import com.google.firebase.messaging.RemoteMessage
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppCloudMessagingTest {

    @Before
    fun setUp() = initHost()

    @Test
    fun pushTurningAdsOffIsStoredAndShownWithItsTitle() {
        // A default profile is stored first so the service has one to update.
        Hawk.put("PROFILE", Profile())

        // setupService creates the service through its lifecycle; the message's data is built from
        // a plain bundle of string keys and values.
        Robolectric.setupService(AppCloudMessaging::class.java)
            .onMessageReceived(RemoteMessage(bundleOf("title" to "New features", "body" to "Update", "is_show_ads" to "false")))

        assertFalse(Hawk.get<Profile>("PROFILE").isShowAds)
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New features", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }
}
