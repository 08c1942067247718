package com.brarelin.beauty.ui.settings

import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.brarelin.beauty.R
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.ui.newservice.firstOf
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

    @Test
    fun choosingPolandSetsCurrencyToPln() {
        Hawk.put("PROFILE", Profile().apply { currencySymbol = "USD" })
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

        settings.findViewById<RecyclerView>(R.id.menuRecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val countries = ShadowDialog.getLatestDialog().window!!.decorView.firstOf(ListView::class.java)!!
        val poland = (0 until countries.count).first { countries.adapter.getItem(it).toString().startsWith("Poland") }
        countries.performItemClick(countries.adapter.getView(poland, null, countries), poland, countries.adapter.getItemId(poland))

        assertEquals("PLN", Hawk.get<Profile>("PROFILE").currencySymbol)
    }
}
