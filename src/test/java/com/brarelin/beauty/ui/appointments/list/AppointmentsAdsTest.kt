/*
 * Checks when the appointments tab shows its ad view. The main screen is launched three times in a
 * row with the network country set and a profile stored in Hawk. All three launches share one
 * test's state, so the expected lists show visibility per launch: ads appear only on the third
 * when the profile allows them, and never when it turns them off.
 */
package com.brarelin.beauty.ui.appointments.list

import android.telephony.TelephonyManager
import android.view.View
import com.brarelin.beauty.R
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.ui.main.MainActivity
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppointmentsAdsTest {

    @Before
    fun setUp() = initHost()

    private fun loadAppointmentsTab(): Int {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // The country is set on the shadow before setup(), so it is already in place when the
        // activity and its fragments are created.
        shadowOf(controller.get().getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("RU")
        val main = controller.setup().get()
        val appointments = main.supportFragmentManager.fragments.filterIsInstance<AppointmentsFragment>().single()
        // Returns the ad view's visibility constant, so results can be compared as GONE/VISIBLE
        // lists.
        return appointments.requireView().findViewById<View>(R.id.adView).visibility
    }

    @Test
    fun adsShowFromThirdLoadWhenProfileAllowsNetworkCountry() {
        Hawk.put("PROFILE", Profile())

        // List(3) calls the loader three times in order; only the third launch may show the ad.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), List(3) { loadAppointmentsTab() })
    }

    @Test
    fun adsStayHiddenWhenProfileTurnsThemOff() {
        Hawk.put("PROFILE", Profile().apply { isShowAds = false })

        // With isShowAds false, none of the three launches shows the ad.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), List(3) { loadAppointmentsTab() })
    }
}
