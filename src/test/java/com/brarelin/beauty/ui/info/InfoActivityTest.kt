/*
 * Opens the info screen and checks that tapping the email row starts a SENDTO intent with the
 * support mailto URI; extras are not checked.
 */
package com.brarelin.beauty.ui.info

import android.content.Intent
import android.view.View
import com.brarelin.beauty.R
import com.brarelin.beauty.TestSupport.context
import com.brarelin.beauty.TestSupport.initHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoActivityTest {

    @Before
    fun setUp() = initHost()

    @Test
    fun emailRowStartsMailToSupport() {
        val screen = Robolectric.buildActivity(InfoActivity::class.java, InfoActivity.newIntent(context)).setup().get()

        // The click only records the intent; no mail app has to handle it.
        screen.findViewById<View>(R.id.emailConnectView).performClick()

        val mail = shadowOf(screen).nextStartedActivity
        // Action and data string are compared together in a single assertion.
        assertEquals(listOf(Intent.ACTION_SENDTO, "mailto:support@mail.example"), listOf(mail.action, mail.dataString))
    }
}
