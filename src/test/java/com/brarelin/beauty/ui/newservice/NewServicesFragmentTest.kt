/*
 * Tests the services list screen. In normal mode it shows name and price and opens the details
 * screen on tap. In pick mode it returns the preselected services plus the tapped ones as a
 * parcelable list. After recreation in pick mode, a single fragment remains and still returns the
 * tapped service. open() finds the fragment by tag and returns the first child of its root, which
 * is the RecyclerView.
 */
package com.brarelin.beauty.ui.newservice

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarelin.beauty.R
import com.brarelin.beauty.ScreenKit
import com.brarelin.beauty.TestSupport.context
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.TestSupport.waitUntil
import com.brarelin.beauty.database.tables.NewService
import com.brarelin.beauty.ui.appointments.edit.AppointmentEditActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewServicesFragmentTest {

    private lateinit var screen: NewServicesActivity

    @Before
    fun setUp() {
        initHost()
        ScreenKit.reset()
    }

    private fun open(intent: Intent): RecyclerView {
        screen = Robolectric.buildActivity(NewServicesActivity::class.java, intent).setup().get()
        val fragment = screen.supportFragmentManager.findFragmentByTag(NewServicesFragment.TAG)!!
        // The cast chain depends on the list being the root's first child.
        return (fragment.requireView() as ViewGroup).getChildAt(0) as RecyclerView
    }

    @Test
    fun listShowsServicesWithPriceAndTapOpensTheService() {
        val gel = ScreenKit.service("Gel", 40.0)
        val list = open(NewServicesActivity.newIntent(context))

        // Tapping starts the details activity; the list still shows its single row afterwards.
        ScreenKit.tapRow(list, 0)

        val row = ScreenKit.rows(list).single()
        // For a 40.0 price the row shows "USD 40".
        assertEquals(listOf("Gel", "USD 40"), listOf(R.id.name, R.id.price).map { row.findViewById<TextView>(it).text.toString() })
        val details = shadowOf(screen).nextStartedActivity
        assertEquals(NewServiceDetailsActivity::class.java.name, details.component!!.className)
        // The details intent carries the tapped service as a Serializable extra under SERVICE_TAG.
        assertEquals(gel.id, (details.getSerializableExtra(NewServiceDetailsActivity.SERVICE_TAG) as NewService).id)
    }

    @Test
    fun pickModeReturnsPreselectedAndTappedServices() {
        val gel = ScreenKit.service("Gel", 40.0)
        val nails = ScreenKit.service("Nails", 25.0)
        // Pick mode (2) with the first service passed in as preselected.
        val list = open(NewServicesActivity.newIntent(context, 2, listOf(gel)))
        waitUntil { list.adapter!!.itemCount == 2 }

        // single() picks the one row whose name is the second service, and fails if there are none
        // or several.
        ScreenKit.rows(list).single { it.findViewById<TextView>(R.id.name).text == "Nails" }.performClick()
        screen.findViewById<View>(R.id.saveCard).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The picked services come back under the edit activity's CHANGE_SERVICE_TAG.
        val picked = shadowOf(screen).resultIntent.getParcelableArrayListExtra<NewService>(AppointmentEditActivity.CHANGE_SERVICE_TAG)!!
        // Comparing as sets ignores the order in which the services are returned.
        assertEquals(setOf(gel.id, nails.id), picked.map { it.id }.toSet())
    }

    @Test
    fun pickModeAfterRotationKeepsOneListThatStillPicks() {
        val nails = ScreenKit.service("Nails", 25.0)
        // Recreating right after setup mimics a rotation before any selection is made.
        screen = Robolectric.buildActivity(NewServicesActivity::class.java, NewServicesActivity.newIntent(context, 2)).setup().recreate().get()
        val fragments = screen.supportFragmentManager.fragments.filterIsInstance<NewServicesFragment>()
        // Exactly one list fragment must survive recreation.
        assertEquals(1, fragments.size)
        val list = (fragments.single().requireView() as ViewGroup).getChildAt(0) as RecyclerView

        ScreenKit.tapRow(list, 0)
        screen.findViewById<View>(R.id.saveCard).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Nothing was preselected, so only the tapped service comes back.
        assertEquals(listOf(nails.id), shadowOf(screen).resultIntent.getParcelableArrayListExtra<NewService>(AppointmentEditActivity.CHANGE_SERVICE_TAG)!!.map { it.id })
    }
}
