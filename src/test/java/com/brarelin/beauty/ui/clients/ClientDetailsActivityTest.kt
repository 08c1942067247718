/*
 * Opens the details screen for one client who has an appointment a day in the past and one a day
 * in the future. It checks the appointment count and income shown, and the intents started by
 * tapping the phone and profile rows.
 */
package com.brarelin.beauty.ui.clients

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.brarelin.beauty.R
import com.brarelin.beauty.ScreenKit
import com.brarelin.beauty.TestSupport.context
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.TestSupport.waitUntil
import com.brarelin.beauty.ui.clients.details.ClientDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ClientDetailsActivityTest {

    private lateinit var screen: ClientDetailsActivity

    @Before
    fun setUp() {
        initHost()
        ScreenKit.reset()
        val anna = ScreenKit.client("Anna", "+4855512345", "anna")
        val gel = ScreenKit.service("Gel", 40.0)
        // Past appointment, one day (86_400_000 ms) ago; its amounts 50 and 5 make up the expected
        // income of 55.
        ScreenKit.appointment(anna, Date(System.currentTimeMillis() - 86_400_000), 50f, 5f, gel)
        // This future appointment adds to the count of 2 but not to the income.
        ScreenKit.appointment(anna, Date(System.currentTimeMillis() + 86_400_000), 30f, service = gel)
        screen = Robolectric.buildActivity(ClientDetailsActivity::class.java, ClientDetailsActivity.newIntent(context, anna.id)).setup().get()
    }

    private fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun showsAllAppointmentsAndIncomeOfPastOnes() {
        // Waiting on the counter gives the asynchronously loaded data time to reach the views.
        waitUntil { text(R.id.servicesCount) == "2" }
        assertEquals("55", text(R.id.incomeCount))
    }

    @Test
    fun phoneOpensDialerAndInstaOpensProfile() {
        // The click handlers need the loaded client, so the taps wait for the view model to hold
        // it.
        waitUntil { screen.viewModel.clientWithAppointments != null }

        screen.findViewById<View>(R.id.phoneContainer).performClick()
        // nextStartedActivity consumes the recorded intent, so reading it before the second click
        // keeps the two intents apart.
        val dial = shadowOf(screen).nextStartedActivity
        screen.findViewById<View>(R.id.instaContainer).performClick()
        val insta = shadowOf(screen).nextStartedActivity

        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The stored phone goes into the tel URI unchanged.
        assertEquals(Uri.fromParts("tel", "+4855512345", null), dial.data)
        // The profile link is built from the stored handle, and the intent is aimed at the app's
        // package.
        assertEquals(listOf("https://www.instagram.com/anna", "com.instagram.android"), listOf(insta.dataString, insta.`package`))
    }
}
