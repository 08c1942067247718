/*
 * Drives the appointment wizard through its four pages (services, client, a third page left
 * untouched, then time) and checks what gets stored, which messages block saving, and whether a
 * reminder job is queued. Each test seeds rows through ScreenKit after setUp resets it. open()
 * then builds the activity for the day held in day. page() waits until exactly one fragment of the
 * wanted type has a view before any lookup. next() waits for the next card to become enabled
 * before clicking, so no tap lands on a disabled card.
 */
package com.brarelin.beauty.ui.appointments

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.work.WorkManager
import com.brarelin.beauty.R
import com.brarelin.beauty.ScreenKit
import com.brarelin.beauty.ScreenKit.assertSnackbar
import com.brarelin.beauty.ScreenKit.tapRow
import com.brarelin.beauty.TestSupport.context
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.TestSupport.io
import com.brarelin.beauty.TestSupport.waitUntil
import com.brarelin.beauty.ui.appointments.create.CreateAppointmentActivity
import com.brarelin.beauty.ui.appointments.create.time.TimeFragment
import com.brarelin.beauty.ui.clients.list.ClientsFragment
import com.brarelin.beauty.ui.newservice.NewServicesFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class CreateAppointmentActivityTest {

    /**
     * One date per test instance; the first test rebuilds the expected stored date from it at
     * 10:30 local time.
     */
    private val day = LocalDate.now().plusDays(1)
    private lateinit var screen: CreateAppointmentActivity

    @Before
    fun setUp() {
        initHost()
        ScreenKit.reset()
    }

    private fun open() {
        screen = Robolectric.buildActivity(CreateAppointmentActivity::class.java, CreateAppointmentActivity.newIntent(context, day)).setup().get()
    }

    private inline fun <reified T : Fragment> page(): View {
        // singleOrNull inside the wait tolerates a fragment that is absent or not yet inflated;
        // single() afterwards still fails if two fragments of the type exist.
        waitUntil { screen.supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()?.view != null }
        return screen.supportFragmentManager.fragments.filterIsInstance<T>().single().requireView()
    }

    /**
     * The services page's root is a ViewGroup whose first child is the list, so this cast chain
     * breaks if that layout changes.
     */
    private fun services() = (page<NewServicesFragment>() as ViewGroup).getChildAt(0) as RecyclerView
    private fun clients() = page<ClientsFragment>().findViewById<RecyclerView>(R.id.clientsRecyclerView)
    /**
     * Only sets the picker's fields; the value is read when a later next() saves.
     */
    private fun pickTime(hour: Int, minute: Int) = page<TimeFragment>().findViewById<TimePicker>(R.id.timePicker).run { this.hour = hour; this.minute = minute }
    /**
     * Jumps straight to a page by index (0 services, 3 time) without passing through next().
     */
    private fun goTo(page: Int) { screen.findViewById<ViewPager>(R.id.viewPager).currentItem = page }
    private fun next() = screen.findViewById<View>(R.id.nextCreateAppointmentCard).run {
        // Waiting on isEnabled keeps the click from being swallowed while the card is still
        // disabled.
        waitUntil { isEnabled }
        performClick()
    }

    @Test
    fun fourStepsSaveOneAppointmentPricedAsItsServices() {
        val anna = ScreenKit.client("Anna", "+111")
        ScreenKit.service("Gel", 40.0)
        ScreenKit.service("Nails", 25.5)
        open()

        // Two services are selected, so the expected price is 40.0 + 25.5 = 65.5.
        tapRow(services(), 0)
        tapRow(services(), 1)
        next()
        tapRow(clients(), 0)
        next()
        // The second consecutive next() passes the third page with no input on it.
        next()
        pickTime(10, 30)
        next()
        // Finishing is the signal that the save went through.
        waitUntil { screen.isFinishing }

        // single() also checks that exactly one appointment was written.
        val stored = io { appointmentDao.getAll() }.single()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(anna.id, stored.appointment!!.clientId)
        assertEquals(65.5f, stored.appointment!!.price)
        // The stored Date is read back in the system zone, so 10:30 on day must survive the round
        // trip.
        assertEquals(LocalDateTime.of(day.year, day.month, day.dayOfMonth, 10, 30), LocalDateTime.ofInstant(stored.appointment!!.date!!.toInstant(), ZoneId.systemDefault()))
        // Each chosen service gets an order value; sorting makes the check independent of row
        // order, and two services give 0 and 1.
        assertEquals(listOf(0, 1), stored.servicesOrder!!.map { it.order }.sorted())
    }

    @Test
    fun saveNamesTheMissingServiceThenTheMissingClient() {
        ScreenKit.client("Anna", "+111")
        ScreenKit.service("Gel", 40.0)
        open()

        // Going to the time page with neither service nor client set shows the services check runs
        // before the client check.
        goTo(3)
        pickTime(10, 30)
        next()
        assertSnackbar(screen, screen.getString(R.string.empty_service))

        // With a service now picked, only the client is missing, so the second message must
        // appear.
        goTo(0)
        tapRow(services(), 0)
        goTo(3)
        next()
        assertSnackbar(screen, screen.getString(R.string.empty_client))
    }

    @Test
    fun aTimeOverlappingThatDaysAppointmentsIsRefusedWithoutReminder() {
        val anna = ScreenKit.client("Anna", "+111")
        val gel = ScreenKit.service("Gel", 40.0)
        // Busy slots on day: 11:00 (Gel), 14:00 with a three-hour service (3 × 3_600_000 ms), and
        // 19:00.
        ScreenKit.appointment(anna, ScreenKit.at(day, 11), service = gel)
        ScreenKit.appointment(anna, ScreenKit.at(day, 14), service = ScreenKit.service("Long", 90.0, duration = 3 * 3_600_000))
        ScreenKit.appointment(anna, ScreenKit.at(day, 19), service = gel)
        open()
        // Reminders are looked up as unique work named by the new appointment's id.
        fun reminders() = WorkManager.getInstance(context).getWorkInfosForUniqueWork(screen.viewModel.appointment.id).get()

        tapRow(services(), 0)
        next()
        tapRow(clients(), 0)
        next()
        next()
        // 15:00 lies inside 14:00-17:00; 10:30-11:30 runs into 11:00.
        for ((hour, minute) in listOf(15 to 0, 10 to 30)) {
            pickTime(hour, minute)
            // Counting first means the wait below reacts to a new toast, not to one left over from
            // the previous attempt.
            val toasts = ShadowToast.shownToastCount()
            next()
            waitUntil { ShadowToast.shownToastCount() > toasts }
            assertEquals(screen.getString(R.string.error_appointment_time), ShadowToast.getTextOfLatestToast())
        }
        // Refused attempts wrote nothing beyond the three seeded appointments.
        assertEquals(3, io { appointmentDao.getAll() }.size)
        assertEquals(0, reminders().size)

        // 12:00 clashes with none of the seeded slots, so it is accepted.
        pickTime(12, 0)
        next()
        waitUntil { screen.isFinishing }
        assertEquals(4, io { appointmentDao.getAll() }.size)
        // The accepted save queues exactly one work entry under the appointment's id.
        assertEquals(1, reminders().size)
    }
}
