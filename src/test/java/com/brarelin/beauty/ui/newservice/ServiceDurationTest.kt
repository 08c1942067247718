/*
 * Tests the duration step of the new-service screen. Each test fills in a name, picks a duration
 * through the screen's pickDuration and taps the save card. A 1 h 30 min pick must finish the
 * screen with RESULT_OK and store a NewService whose duration is in milliseconds. A 0 h 0 min pick
 * must be refused: the screen stays open and shows the empty-duration snackbar.
 */
package com.brarelin.beauty.ui.newservice

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.brarelin.beauty.R
import com.brarelin.beauty.ScreenKit.assertSnackbar
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.TestSupport.io
import com.brarelin.beauty.TestSupport.waitUntil
import com.brarelin.beauty.database.tables.NewService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServiceDurationTest {

    private lateinit var screen: NewServiceDetailsActivity

    @Before
    fun setUp() {
        initHost()
        screen = Robolectric.buildActivity(NewServiceDetailsActivity::class.java).setup().get()
        // The name is set before every test, so the zero-duration case differs from the accepted
        // one only in its duration.
        screen.findViewById<EditText>(R.id.nameEditText).setText("Manicure")
    }

    private fun pickDurationAndSave(hours: Int, minutes: Int) {
        screen.pickDuration(hours, minutes)
        screen.findViewById<View>(R.id.saveCardService).performClick()
    }

    @Test
    fun oneAndAHalfHoursIsStoredAs5400000Ms() {
        pickDurationAndSave(1, 30)
        // The result intent and code are read only once the screen is finishing, which it does
        // after a save is accepted.
        waitUntil { screen.isFinishing }

        val created = shadowOf(screen).resultIntent.getSerializableExtra("CREATE_SERVICE_TAG") as NewService
        // The row is read back from the database by the id carried in the CREATE_SERVICE_TAG
        // extra, so the check covers what was stored and not just the object handed back.
        val stored = io { newServiceDao.get(created.id) }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // 1 h 30 min is 90 min × 60 000 ms, which gives 5 400 000 ms.
        assertEquals(5_400_000L, stored!!.duration)
    }

    @Test
    fun zeroDurationIsRefusedWithMessage() {
        pickDurationAndSave(0, 0)

        assertSnackbar(screen, screen.getString(R.string.empty_duration))
        assertFalse(screen.isFinishing)
    }
}
