/*
 * Tests the profile menu inside MainActivity. The test finds the single ProfileFragment hosted
 * there and clicks each row of its profileMenu list in order. For each click it records the class
 * name of the activity that was started. The list must equal clients, services, settings and info
 * in that order, so the expected list fixes both the number of rows and their order.
 */
package com.brarelin.beauty.ui.profile

import androidx.recyclerview.widget.RecyclerView
import com.brarelin.beauty.R
import com.brarelin.beauty.ScreenKit
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.ui.clients.list.ClientsActivity
import com.brarelin.beauty.ui.info.InfoActivity
import com.brarelin.beauty.ui.main.MainActivity
import com.brarelin.beauty.ui.newservice.NewServicesActivity
import com.brarelin.beauty.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    @Before
    fun setUp() {
        initHost()
        ScreenKit.reset()
    }

    @Test
    fun menuOpensClientsServicesSettingsAndAbout() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()

        val opened = ScreenKit.rows(profile.requireView().findViewById<RecyclerView>(R.id.profileMenu)).map {
            it.performClick()
            // nextStartedActivity takes the queued start, so each row's target is read before the
            // next row is clicked; a row that starts nothing gives null here and fails on
            // component!!.
            shadowOf(main).nextStartedActivity.component!!.className
        }

        assertEquals(listOf(ClientsActivity::class.java, NewServicesActivity::class.java, SettingsActivity::class.java, InfoActivity::class.java).map { it.name }, opened)
    }
}
