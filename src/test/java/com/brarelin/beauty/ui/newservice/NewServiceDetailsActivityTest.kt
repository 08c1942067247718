/*
 * Tests the service form. Create stores the name, the price and a duration chosen in the
 * time-picker dialog. Save refuses an empty name and then a zero duration. Edit updates the price,
 * and delete removes the service from the services list. pickDuration drives the picker dialog
 * through its view positions, so it depends on that dialog's layout.
 */
package com.brarelin.beauty.ui.newservice

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.akexorcist.snaptimepicker.SnapTimePickerDialog
import com.brarelin.beauty.R
import com.brarelin.beauty.ScreenKit
import com.brarelin.beauty.ScreenKit.assertSnackbar
import com.brarelin.beauty.TestSupport.context
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.TestSupport.io
import com.brarelin.beauty.TestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sets the duration in the time picker the duration field opens and confirms it. */
internal fun NewServiceDetailsActivity.pickDuration(hours: Int, minutes: Int) {
    // Tapping the duration field shows the picker as a fragment tagged "SnapTimePickerDialog".
    findViewById<View>(R.id.durationInput).performClick()
    // The dialog's views only exist after it has been created, so this waits for them.
    waitUntil { (supportFragmentManager.findFragmentByTag("SnapTimePickerDialog") as SnapTimePickerDialog?)?.view != null }
    val dialog = supportFragmentManager.findFragmentByTag("SnapTimePickerDialog")!!.requireView() as ViewGroup
    (dialog.getChildAt(1) as TimePicker).run { hour = hours; minute = minutes }
    // Child 1 of the dialog root is the picker and child 2 confirms; a change in the dialog's
    // layout breaks these indexes.
    dialog.getChildAt(2).performClick()
    // Waiting for dismissal ensures the chosen duration has been applied before the caller saves.
    waitUntil { supportFragmentManager.findFragmentByTag("SnapTimePickerDialog") == null }
}

@RunWith(RobolectricTestRunner::class)
class NewServiceDetailsActivityTest {

    private lateinit var screen: NewServiceDetailsActivity

    @Before
    fun setUp() {
        initHost()
        ScreenKit.reset()
    }

    private fun open(intent: Intent = NewServiceDetailsActivity.newIntent(context)) {
        screen = Robolectric.buildActivity(NewServiceDetailsActivity::class.java, intent).setup().get()
    }

    private fun type(id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)
    private fun save() = screen.findViewById<View>(R.id.saveCardService).performClick()

    @Test
    fun createStoresNamePriceAndPickedDuration() {
        open()
        type(R.id.nameEditText, "Gel polish")
        type(R.id.priceEditText, "40")
        // 1 h 30 min = 90 min = 5_400_000 ms, the duration expected in storage.
        screen.pickDuration(1, 30)
        save()
        waitUntil { screen.isFinishing }

        val stored = io { newServiceDao.getAll() }.single()
        // listOf<Any?> lets the Double price and the Long duration be compared with their exact
        // types.
        assertEquals(listOf<Any?>("Gel polish", 40.0, 5_400_000L), listOf(stored.name, stored.price, stored.duration))
        assertTrue(shadowOf(screen).resultIntent.hasExtra("CREATE_SERVICE_TAG"))
    }

    @Test
    fun saveRefusesEmptyNameThenZeroDuration() {
        open()
        // A duration is set but the name is empty, so the name message comes first.
        screen.pickDuration(1, 0)
        save()
        assertSnackbar(screen, screen.getString(R.string.empty_new_service_name))

        type(R.id.nameEditText, "Gel")
        // 0:00 gives a zero duration, which is refused even with a name present.
        screen.pickDuration(0, 0)
        save()
        assertSnackbar(screen, screen.getString(R.string.empty_duration))
    }

    @Test
    fun editStoresTheNewPrice() {
        val gel = ScreenKit.service("Gel", 40.0)
        open(NewServiceDetailsActivity.newIntent(context, gel))
        // In edit mode only the price field is replaced; the other fields keep the existing
        // values.
        type(R.id.priceEditText, "45")
        save()
        waitUntil { screen.isFinishing }

        assertEquals(45.0, io { newServiceDao.get(gel.id) }!!.price)
    }

    @Test
    fun deleteHidesServiceFromTheList() {
        val gel = ScreenKit.service("Gel", 40.0)
        ScreenKit.service("Nails", 25.0)
        open(NewServiceDetailsActivity.newIntent(context, gel))
        // Delete asks for confirmation; the positive button confirms it.
        screen.findViewById<View>(R.id.deleteButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { screen.isFinishing }
        // The result intent carries the removal extra.
        assertTrue(shadowOf(screen).resultIntent.hasExtra("REMOVE_SERVICE_TAG"))

        val services = Robolectric.buildActivity(NewServicesActivity::class.java, NewServicesActivity.newIntent(context)).setup().get()
        // As on the other screens, the list is the first child of the fragment's root view.
        val list = (services.supportFragmentManager.findFragmentByTag(NewServicesFragment.TAG)!!.requireView() as ViewGroup).getChildAt(0) as RecyclerView
        waitUntil { list.adapter!!.itemCount > 0 }
        assertEquals(listOf("Nails"), ScreenKit.rows(list).map { it.findViewById<TextView>(R.id.name).text.toString() })
    }
}
