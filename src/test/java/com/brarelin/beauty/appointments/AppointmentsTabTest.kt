/*
 * Robolectric tests of the appointments tab in MainActivity, run over rows seeded into Room. They
 * cover which appointments each calendar day lists, demo seeding on first load, the rating dialog
 * and long-press delete. Each test resets the host and profile, seeds rows through ScreenKit,
 * opens MainActivity and waits until the swipe-refresh indicator stops, which is taken as the end
 * of a load. Day taps find a calendar cell by its day-of-month text and then wait again; the list
 * is read from the adapter's data, not from its views.
 */
package com.brarelin.beauty.appointments

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brarelin.beauty.R
import com.brarelin.beauty.ScreenKit
import com.brarelin.beauty.ScreenKit.at
import com.brarelin.beauty.TestSupport.context
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.TestSupport.io
import com.brarelin.beauty.TestSupport.waitUntil
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.database.tables.Appointment
import com.brarelin.beauty.ui.appointments.list.AppointmentsFragment
import com.brarelin.beauty.ui.appointments.list.AppointmentsRecyclerAdapter
import com.brarelin.beauty.ui.main.MainActivity
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AppointmentsTabTest {

    private val today = LocalDate.now()
    /**
     * Picks a second day in the same Monday-start week as today: Wednesday gives Tuesday, while
     * Monday gives the following Tuesday rather than the day before.
     */
    private val otherDay = if (today.dayOfWeek == DayOfWeek.MONDAY) today.plusDays(1) else today.minusDays(1)

    @Before
    fun setUp() {
        initHost()
        ScreenKit.reset()
    }

    private fun openTab(): AppointmentsFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() fails the test if MainActivity hosts no AppointmentsFragment, or more than one.
        return main.supportFragmentManager.fragments.filterIsInstance<AppointmentsFragment>().single().also { it.waitLoaded() }
    }

    private fun AppointmentsFragment.waitLoaded() =
        waitUntil { !requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing }

    private val AppointmentsFragment.list get() = requireView().findViewById<RecyclerView>(R.id.servicesRecyclerView)

    /**
     * A hidden list counts as empty; otherwise each row gives its one client's name, or null when
     * it has no clients. single() throws if a row has more than one client.
     */
    private fun AppointmentsFragment.shown(): List<String?> =
        if (list.visibility != View.VISIBLE) emptyList()
        else (list.adapter as AppointmentsRecyclerAdapter).data.map { it.clients?.single()?.name }

    private fun AppointmentsFragment.tapDay(day: LocalDate) {
        // Only shown cells are matched, so a cell from outside the visible week that shares the
        // day-of-month number is not picked.
        cells(requireView().findViewById(R.id.weekCalendar))
            .first { it.isShown && it.findViewById<TextView>(R.id.exOneDayText).text == day.dayOfMonth.toString() }
            .performClick()
        waitLoaded()
    }

    /**
     * Collects views with id container at any depth, without descending into a container once
     * found.
     */
    private fun cells(group: ViewGroup): List<View> = group.children.flatMap {
        if (it.id == R.id.container) listOf(it) else if (it is ViewGroup) cells(it) else emptyList()
    }.toList()

    @Test
    fun firstLoadSeedsOneDemoAppointmentTodayOnce() {
        // Removing the flag that reset() set lets the first load seed its demo data; opening the
        // tab twice checks that the seed is not repeated.
        Hawk.delete("IS_FIRST_LAUNCH")
        repeat(2) {
            val tab = openTab()

            assertEquals(listOf(context.getString(R.string.test_client_name)), tab.shown())
            assertEquals(1, io { clientDao.getAll() }.size)
            assertEquals(1, io { newServiceDao.getAll() }.size)
            val seeded = io { appointmentDao.getAll() }.single().appointment!!
            assertEquals(today, seeded.date!!.toInstant().atZone(ZoneId.systemDefault()).toLocalDate())
        }
    }

    @Test
    fun eachDayListsOnlyItsOwnAppointmentsAndTappingADaySwitches() {
        ScreenKit.appointment(ScreenKit.client("Anna"), at(today, 12))
        ScreenKit.appointment(ScreenKit.client("Olga"), at(otherDay, 12))
        val tab = openTab()
        assertEquals(listOf("Anna"), tab.shown())

        tab.tapDay(otherDay)
        assertEquals(listOf("Olga"), tab.shown())

        tab.tapDay(today)
        assertEquals(listOf("Anna"), tab.shown())
    }

    @Test
    fun aDayWithTwoAppointmentsOffersRatingOncePerInstall() {
        // The test expects two appointments on one day to bring up the rating dialog and store
        // IS_RATED; visiting that day again must not show another dialog.
        ScreenKit.appointment(ScreenKit.client("Anna"), at(otherDay, 10))
        ScreenKit.appointment(ScreenKit.client("Olga"), at(otherDay, 12))
        val tab = openTab()

        tab.tapDay(otherDay)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById(R.id.rateButton))
        assertTrue(Hawk.get<Boolean>(AppointmentsFragment.IS_RATED))
        dialog.dismiss()

        tab.tapDay(today)
        tab.tapDay(otherDay)
        assertEquals(listOf("Anna", "Olga"), tab.shown().sortedBy { it })
        // The latest dialog is still the one dismissed earlier, so no second dialog was created.
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun longPressRemovesTheAppointmentAndItsServicesOnlyOnYes() {
        val removed = ScreenKit.appointment(ScreenKit.client("Anna"), at(today, 12)).id
        val tab = openTab()
        fun longPressRow(): AlertDialog {
            tab.list.getChildAt(0).performLongClick()
            return ShadowDialog.getLatestDialog() as AlertDialog
        }

        // The negative button must leave the row and the stored appointment in place; the positive
        // button afterwards removes the appointment together with its service link rows.
        longPressRow().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        tab.waitLoaded()
        assertEquals(listOf("Anna"), tab.shown())
        assertEquals(1, io { appointmentDao.getOnlyAppointments() }.size)

        longPressRow().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polled rather than checked once, because the list empties only after the removal has
        // gone through.
        waitUntil { tab.shown().isEmpty() }
        assertEquals(0, io { appointmentDao.getOnlyAppointments() }.size)
        assertEquals(0, io { appointmentServiceDao.getAll()!! }.count { it.appointmentId == removed })
    }

    @Test
    fun aRowWithoutClientShowsNoNameOrTimeOfTheRowBefore() {
        ScreenKit.appointment(ScreenKit.client("Anna"), at(today, 12))
        // An appointment with no clientId, inserted directly because ScreenKit.appointment
        // requires a client.
        val alone = Appointment(UUID.randomUUID().toString()).apply { date = at(otherDay, 15) }
        io { appointmentDao.insertFullAppointment(FullAppointment().also { it.appointment = alone; it.manyServices = listOf(ScreenKit.service("Gel")) }) }
        val tab = openTab()
        fun row() = ScreenKit.rows(tab.list).single().let { listOf(R.id.clientName, R.id.dateView).map { id -> it.findViewById<TextView>(id).text.toString() } }
        assertEquals("Anna", row()[0])

        tab.tapDay(otherDay)
        // Two empty texts show that the reused row view kept neither Anna's name nor her time from
        // the other day.
        assertEquals(listOf("", ""), row())
    }
}
