/*
 * Opens an appointment's details screen, edits fields and leaves with back, then checks what was
 * stored. Each test first waits for the stored price to appear in its field, so typed values are
 * not overwritten by the asynchronous load. It covers appointments with and without a client.
 */
package com.brarelin.beauty.ui.appointments

import android.widget.EditText
import com.brarelin.beauty.R
import com.brarelin.beauty.ScreenKit
import com.brarelin.beauty.TestSupport.context
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.TestSupport.io
import com.brarelin.beauty.TestSupport.waitUntil
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.database.tables.Appointment
import com.brarelin.beauty.ui.appointments.details.AppointmentDetailsActivity
import com.brarelin.beauty.ui.appointments.list.AppointmentsFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AppointmentDetailsActivityTest {

    @Before
    fun setUp() {
        initHost()
        ScreenKit.reset()
    }

    @Test
    fun backStoresChangedPriceTipsAndComment() {
        // 86_400_000 ms is one day, so the appointment lies a day in the future.
        val appointment = ScreenKit.appointment(ScreenKit.client("Anna", "+111"), Date(System.currentTimeMillis() + 86_400_000), 40f, service = ScreenKit.service("Gel", 40.0))
        val screen = Robolectric.buildActivity(AppointmentDetailsActivity::class.java, AppointmentDetailsActivity.newIntent(context, appointment.id)).setup().get()
        val price = screen.findViewById<EditText>(R.id.priceText)
        waitUntil { price.text.toString() == "40" }

        price.setText("250")
        screen.findViewById<EditText>(R.id.tipsText).setText("20")
        screen.findViewById<EditText>(R.id.commentText).setText("ok")
        // Leaving with back is expected to save the edits, finish the screen and return the
        // appointment id under CHANGE_APPOINTMENT_TAG.
        screen.onBackPressedDispatcher.onBackPressed()
        waitUntil { screen.isFinishing }

        val stored = io { appointmentDao.get(appointment.id) }!!.appointment!!
        assertEquals(250f, stored.price)
        assertEquals(20f, stored.tips)
        assertEquals("ok", stored.comment)
        assertEquals(appointment.id, shadowOf(screen).resultIntent.getStringExtra(AppointmentsFragment.CHANGE_APPOINTMENT_TAG))
    }

    @Test
    fun anAppointmentWithoutClientOpensAndStoresAChangedPrice() {
        // Built and inserted directly with a service but no client, since the ScreenKit helper
        // takes a client; the screen must still open and save.
        val appointment = Appointment(UUID.randomUUID().toString()).apply { date = Date(System.currentTimeMillis() + 86_400_000); price = 40f }
        io { appointmentDao.insertFullAppointment(FullAppointment().also { it.appointment = appointment; it.manyServices = listOf(ScreenKit.service("Gel", 40.0)) }) }
        val screen = Robolectric.buildActivity(AppointmentDetailsActivity::class.java, AppointmentDetailsActivity.newIntent(context, appointment.id)).setup().get()
        val price = screen.findViewById<EditText>(R.id.priceText)
        waitUntil { price.text.toString() == "40" }

        price.setText("250")
        screen.onBackPressedDispatcher.onBackPressed()
        waitUntil { screen.isFinishing }

        assertEquals(250f, io { appointmentDao.get(appointment.id) }!!.appointment!!.price)
    }
}
