/*
 * Tests the appointment edit screen and the calendar picker. The first test changes an
 * appointment's time through the system TimePickerDialog and checks the stored date and the
 * activity result. The second recreates CalendarActivity and checks that the activity and its
 * fragment manager agree on a single CalendarFragment.
 */
package com.brarelin.beauty.ui.appointments

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import com.brarelin.beauty.R
import com.brarelin.beauty.ScreenKit
import com.brarelin.beauty.TestSupport.context
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.TestSupport.io
import com.brarelin.beauty.TestSupport.waitUntil
import com.brarelin.beauty.ui.appointments.create.calendar.CalendarActivity
import com.brarelin.beauty.ui.appointments.create.calendar.CalendarFragment
import com.brarelin.beauty.ui.appointments.details.AppointmentDetailsActivity
import com.brarelin.beauty.ui.appointments.edit.AppointmentEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AppointmentEditActivityTest {

    @Before
    fun setUp() {
        initHost()
        ScreenKit.reset()
    }

    @Test
    fun pickedTimeIsStoredOnSave() {
        // Tomorrow at 10:00, so after the edit only the hour and minute should differ.
        val date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0) }
        val appointment = ScreenKit.appointment(ScreenKit.client("Anna", "+111"), date.time, 40f, service = ScreenKit.service("Gel", 40.0))
        val screen = Robolectric.buildActivity(AppointmentEditActivity::class.java, AppointmentEditActivity.newIntent(context, appointment.id)).setup().get()
        waitUntil { screen.findViewById<EditText>(R.id.priceEditText).text.toString() == "40" }

        // The time card opens a TimePickerDialog, which the shadow exposes as the latest dialog;
        // the time is set and the positive button pressed as a user would.
        screen.findViewById<View>(R.id.timeCard).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(16, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        screen.findViewById<View>(R.id.saveCard).performClick()
        waitUntil { screen.isFinishing }

        val stored = Calendar.getInstance().apply { time = io { appointmentDao.get(appointment.id) }!!.appointment!!.date!! }
        // The stored date must keep the original day and now be 16:30; the result must be
        // RESULT_OK with EDIT_APPOINTMENT_TAG set to true.
        assertEquals(listOf(date.get(Calendar.DAY_OF_YEAR), 16, 30), listOf(stored.get(Calendar.DAY_OF_YEAR), stored.get(Calendar.HOUR_OF_DAY), stored.get(Calendar.MINUTE)))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra(AppointmentDetailsActivity.EDIT_APPOINTMENT_TAG, false))
    }

    @Test
    fun datePickerKeepsOneCalendarThatAnswersAfterRecreation() {
        val controller = Robolectric.buildActivity(CalendarActivity::class.java, CalendarActivity.newIntent(context)).setup()
        controller.recreate()
        val picker = controller.get()
        waitUntil { picker.findViewById<View>(R.id.saveCard).isEnabled }

        assertSame(picker.getFragment(), picker.supportFragmentManager.fragments.filterIsInstance<CalendarFragment>().single())
    }
}
