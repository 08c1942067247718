/*
 * Tests the first-run categories screen against the bundled JSON assets. Chips must list the
 * category names in file order. The save card is enabled only while a chip is checked. Saving
 * stores the chosen categories plus the default services belonging to them, then starts the main
 * screen and finishes. The default locale is forced to US so the chip texts can be compared with
 * each category's "en" name. A second test recreates the activity and counts its categories
 * fragments.
 */
package com.brarelin.beauty.ui.categories

import android.view.View
import com.brarelin.beauty.R
import com.brarelin.beauty.TestSupport.context
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.TestSupport.io
import com.brarelin.beauty.TestSupport.waitUntil
import com.brarelin.beauty.ui.main.MainActivity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    @Before
    fun setUp() {
        initHost()
        Locale.setDefault(Locale.US)
    }

    /**
     * Parses the asset as a JSON object and returns the objects of the named array in file order;
     * a missing file or key throws.
     */
    private fun asset(name: String, list: String) =
        JSONObject(context.assets.open(name).reader().readText()).getJSONArray(list).let { array ->
            (0 until array.length()).map { array.getJSONObject(it) }
        }

    @Test
    fun firstRunShowsDefaultCategoriesAndSavesTwoWithTheirServices() {
        val categories = asset("default_categories.json", "categories")
        val activity = Robolectric.buildActivity(CategoriesActivity::class.java, CategoriesActivity.newIntent(context, true)).setup().get()
        val chips = activity.findViewById<ChipGroup>(R.id.categoriesChipGroup)
        val save = activity.findViewById<View>(R.id.saveCard)

        // Chips are filled asynchronously, so nothing is read until at least one exists.
        waitUntil { chips.childCount > 0 }
        assertEquals(categories.map { it.getJSONObject("name").getString("en") }, (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
        assertFalse(save.isEnabled)
        // Checking and then unchecking the same chip must disable save again, so enablement
        // follows the current selection, not a past tap.
        chips.getChildAt(0).performClick()
        assertTrue(save.isEnabled)
        chips.getChildAt(0).performClick()
        assertFalse(save.isEnabled)

        // Chip 0 is unchecked at this point, so these two clicks leave chips 0 and 1 checked.
        chips.getChildAt(0).performClick()
        chips.getChildAt(1).performClick()
        save.performClick()

        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // The chosen ids are the first two categories in file order, matching chips 0 and 1.
        val chosen = categories.take(2).map { it.getString("id") }
        assertEquals(chosen.toSet(), io { categoryDao.getAll() }.map { it.id }.toSet())
        // Expected services are those whose category_id is among the chosen ids; comparing
        // id→categoryId maps fails on extra, missing or reassigned rows.
        val services = asset("default_services.json", "services").filter { it.getString("category_id") in chosen }
        assertEquals(services.associate { it.getString("id") to it.getString("category_id") },
            io { newServiceDao.getAll() }.associate { it.id to it.categoryId })
    }

    @Test
    fun rotationKeepsASingleCategoriesScreen() {
        val controller = Robolectric.buildActivity(CategoriesActivity::class.java, CategoriesActivity.newIntent(context, true)).setup()

        val activity = controller.recreate().get()

        // count rather than single, so a duplicate fragment after recreate shows up as 2.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is CategoriesFragment })
    }
}
