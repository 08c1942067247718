package com.brarelin.beauty.ui.newservice

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import com.brarelin.beauty.R
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.TestSupport.waitUntil
import com.brarelin.beauty.database.AppDatabase
import com.brarelin.beauty.database.tables.NewService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first view of the given type in this view's tree. */
internal fun <T : View> View.firstOf(type: Class<T>): T? = when {
    type.isInstance(this) -> type.cast(this)
    this is ViewGroup -> children.firstNotNullOfOrNull { it.firstOf(type) }
    else -> null
}

@RunWith(RobolectricTestRunner::class)
class ServiceDurationTest {

    private lateinit var screen: NewServiceDetailsActivity

    @Before
    fun setUp() {
        initHost()
        screen = Robolectric.buildActivity(NewServiceDetailsActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.nameEditText).setText("Manicure")
    }

    private fun pickDurationAndSave(hours: Int, minutes: Int) {
        screen.findViewById<View>(R.id.durationInput).performClick()
        shadowOf(screen.mainLooper).idle()
        val picker = (screen.supportFragmentManager.findFragmentByTag("SnapTimePickerDialog") as DialogFragment).requireView()
        picker.firstOf(TimePicker::class.java)!!.apply { hour = hours; minute = minutes }
        ArrayList<View>().also { picker.findViewsWithText(it, screen.getString(android.R.string.ok), View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        screen.findViewById<View>(R.id.saveCardService).performClick()
    }

    @Test
    fun oneAndAHalfHoursIsStoredAs5400000Ms() {
        pickDurationAndSave(1, 30)
        waitUntil { screen.isFinishing }

        val created = shadowOf(screen).resultIntent.getSerializableExtra("CREATE_SERVICE_TAG") as NewService
        val stored = runBlocking(Dispatchers.IO) { AppDatabase.getAppDataBase(screen)!!.newServiceDao.get(created.id) }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(5_400_000L, stored!!.duration)
    }

    @Test
    fun zeroDurationIsRefusedWithMessage() {
        pickDurationAndSave(0, 0)
        shadowOf(screen.mainLooper).idle()

        assertEquals(screen.getString(R.string.empty_duration), screen.findViewById<TextView>(R.id.snackbar_text).text.toString())
        assertFalse(screen.isFinishing)
    }
}
