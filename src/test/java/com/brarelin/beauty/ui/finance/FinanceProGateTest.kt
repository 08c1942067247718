/*
 * Checks the paywall on the finance tab: tapping Expenses starts the subscriptions screen with no
 * owned purchase and the expenses screen with one. Both setUp and tearDown clear
 * BillingClient.ownedPurchases, so one test's purchases never reach the next. setUp also stores a
 * default profile and calls online() first. tapExpenses waits on a condition given by each test,
 * so the click only happens once the purchase state has been resolved.
 */
package com.brarelin.beauty.ui.finance

import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.brarelin.beauty.R
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.TestSupport.online
import com.brarelin.beauty.TestSupport.waitUntil
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.ui.expense.ExpensesActivity
import com.brarelin.beauty.ui.main.MainActivity
import com.brarelin.beauty.ui.subscriptions.SubscriptionsActivity
import com.orhanobut.hawk.Hawk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FinanceProGateTest {

    @Before
    fun setUp() {
        initHost()
        BillingClient.ownedPurchases.clear()
        Hawk.put("PROFILE", Profile())
        online()
    }

    @After
    fun tearDown() = BillingClient.ownedPurchases.clear()

    /** Opens the Finance tab, waits for billing's answer, taps Expenses; gives the screen started. */
    private fun tapExpenses(answered: (View) -> Boolean): String {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The finance fragment must already be attached to the main activity after setup().
        val finance = main.supportFragmentManager.fragments.filterIsInstance<FinanceFragment>().single().requireView()
        // Clicking before the billing answer arrives could be handled with the purchase state
        // still unknown.
        waitUntil { answered(finance) }
        finance.findViewById<View>(R.id.expensesContainer).performClick()
        // Returns the class name of the activity that was started; if none was started, the !!
        // chain throws.
        return shadowOf(main).nextStartedActivity.component!!.className
    }

    @Test
    fun unpaidUserIsSentToSubscriptions() {
        // The visible pro label marks that the unpaid state has been resolved.
        val started = tapExpenses { it.findViewById<View>(R.id.proModeLabel).visibility == View.VISIBLE }

        assertEquals(SubscriptionsActivity::class.java.name, started)
    }

    @Test
    fun ownedSubscriptionOpensExpenses() {
        // Adds a single owned purchase built from JSON with a token and purchase time.
        BillingClient.ownedPurchases.add(Purchase("{\"purchaseToken\":\"token\",\"purchaseTime\":1}", "signature"))

        // Waiting until the profile records the purchase ensures the gate sees it before the tap.
        val started = tapExpenses { Profile.getInstance()?.subscriptionPurchase != null }

        assertEquals(ExpensesActivity::class.java.name, started)
    }
}
