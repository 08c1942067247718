/*
 * Tests that choosing a country in the currency dialog of the settings screen stores that
 * country's currency code in the Profile kept in Hawk. The test stores USD first, taps the second
 * settings row and finds the first ListView in the dialog that opens. It clicks the first entry
 * whose text starts with Poland and expects PLN.
 */
package com.brarelin.beauty.ui.settings

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.brarelin.beauty.R
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.models.Profile
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CurrencyPickTest {

    @Before
    fun setUp() = initHost()

    /**
     * Depth-first search of the view tree. It returns this view if it has the given type;
     * otherwise it returns the first match found among the children, taken in order; if nothing
     * matches it returns null.
     */
    private fun <T : View> View.firstOf(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> children.firstNotNullOfOrNull { it.firstOf(type) }
        else -> null
    }

    @Test
    fun choosingPolandSetsCurrencyToPln() {
        // USD is stored first, so reading PLN afterwards shows that the pick changed the value.
        Hawk.put("PROFILE", Profile().apply { currencySymbol = "USD" })
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

        settings.findViewById<RecyclerView>(R.id.menuRecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val countries = ShadowDialog.getLatestDialog().window!!.decorView.firstOf(ListView::class.java)!!
        val poland = (0 until countries.count).first { countries.adapter.getItem(it).toString().startsWith("Poland") }
        // The row's view is built from the adapter instead of being looked up among the ListView's
        // children, because those hold only laid-out rows.
        countries.performItemClick(countries.adapter.getView(poland, null, countries), poland, countries.adapter.getItemId(poland))

        assertEquals("PLN", Hawk.get<Profile>("PROFILE").currencySymbol)
    }
}
