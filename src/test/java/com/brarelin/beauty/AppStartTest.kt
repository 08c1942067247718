/*
 * Robolectric tests of where the app goes from SplashActivity, starting each time from a fresh
 * host set up by initHost. With no stored state, the splash is expected to create a profile and
 * open CategoriesActivity; once categories are marked as selected, it opens MainActivity instead.
 * Each test runs the splash through setup and then starts whatever activity it launched, using
 * startedBy.
 */
package com.brarelin.beauty

import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.TestSupport.startedBy
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.ui.categories.CategoriesActivity
import com.brarelin.beauty.ui.main.MainActivity
import com.brarelin.beauty.ui.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun setUp() = initHost()

    @Test
    fun firstLaunchCreatesProfileInLocaleCurrencyAndOpensCategories() {
        // The test expects the profile's currency to follow the default locale, so setting the UK
        // must yield GBP.
        Locale.setDefault(Locale.UK)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertEquals("GBP", Hawk.get<Profile>("PROFILE").currencySymbol)
        assertEquals(CategoriesActivity::class.java, startedBy<CategoriesActivity>(splash).javaClass)
    }

    @Test
    fun laterLaunchOpensMainWithThreeTabs() {
        // Setting this flag before the splash runs is what selects the MainActivity branch.
        Hawk.put("IS_CATEGORIES_SELECTED", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val main = startedBy<MainActivity>(splash)
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu
        assertEquals(3, tabs.size())
        // One fragment hosted in the view pager per bottom tab.
        assertEquals(3, main.supportFragmentManager.fragments.count { it.id == R.id.viewPager })
    }
}
