/*
 * Opens the subscriptions screen through its contract intent, with an empty Profile in Hawk. The
 * BillingClient in use connects with OK, owns no purchase and ends every purchase flow with
 * USER_CANCELED. The test waits for the toolbar title to show the 2.99 price, then checks the
 * title and the trial button. It then taps subscribe and expects no purchase saved on the profile
 * and no result set.
 */
package com.brarelin.beauty.ui.subscriptions

import android.os.Looper
import android.view.View
import com.brarelin.beauty.R
import com.brarelin.beauty.TestSupport.context
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.TestSupport.waitUntil
import com.brarelin.beauty.models.Profile
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionsActivityTest {

    @Before
    fun setUp() {
        initHost()
        Hawk.put("PROFILE", Profile())
    }

    @Test
    fun showsOfferedPlanAndPurchaseFlowEndsUnpaid() {
        val screen = Robolectric.buildActivity(SubscriptionsActivity::class.java, SubsActivityContract().createIntent(context, SubsInput())).setup().get()
        val toolbar = screen.findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout)
        // The price appears in the title only once the plan has been loaded, so the test waits for
        // it before comparing the full title.
        waitUntil { toolbar.title?.contains("2.99") == true }

        assertEquals("Pro $2.99/${screen.getString(R.string.month_short)}", toolbar.title.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.trial_subs_button).visibility)

        screen.findViewById<View>(R.id.subsButton).performClick()
        // launchBillingFlow posts the USER_CANCELED callback to the main thread, so the main
        // looper is idled to deliver it before the checks run.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(Profile.getInstance()?.subscriptionPurchase)
        assertNull(shadowOf(screen).resultIntent)
    }
}
