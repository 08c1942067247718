/*
 * Tests the settings menu. The test clicks the first row and the third row and checks which
 * activity each one starts. It then presses back and checks the result the screen returns.
 * Categories must open with FIRST_SELECTION_TAG false. Back must finish with RESULT_OK and
 * ARE_SETTINGS_UPDATED false, since nothing was changed.
 */
package com.brarelin.beauty.ui.settings

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.brarelin.beauty.R
import com.brarelin.beauty.ScreenKit
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.ui.categories.CategoriesActivity
import com.brarelin.beauty.ui.notifications.NotificationsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Before
    fun setUp() = initHost()

    @Test
    fun rowsOpenCategoriesAndNotificationsAndBackReportsNoChange() {
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val rows = ScreenKit.rows(screen.findViewById<RecyclerView>(R.id.menuRecyclerView))

        rows[0].performClick()
        // Read right after each click, because nextStartedActivity takes the oldest queued start;
        // reading both after the two clicks would still work but ties each result to its row less
        // clearly.
        val categories = shadowOf(screen).nextStartedActivity
        rows[2].performClick()
        val notifications = shadowOf(screen).nextStartedActivity
        screen.onBackPressedDispatcher.onBackPressed()

        assertEquals(CategoriesActivity::class.java.name, categories.component!!.className)
        // The default is true, so the check fails both when the extra is missing and when it is
        // true.
        assertFalse(categories.getBooleanExtra(CategoriesActivity.FIRST_SELECTION_TAG, true))
        assertEquals(NotificationsActivity::class.java.name, notifications.component!!.className)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // As above, the default of true makes a missing extra fail the check too.
        assertFalse(shadowOf(screen).resultIntent.getBooleanExtra(SettingsActivityContract.ARE_SETTINGS_UPDATED, true))
    }
}
