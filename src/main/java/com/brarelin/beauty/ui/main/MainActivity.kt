/*
 * Hosts the three main tabs in a ViewPager and keeps it in step with the bottom navigation in both
 * directions. The tabs list maps pager positions to menu item ids. A page change checks the item
 * at that index, and a menu tap moves the pager to that item's index. Each creation also sends the
 * language event and reschedules the appointment-start notifications.
 */
package com.brarelin.beauty.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.brarelin.beauty.R
import com.brarelin.beauty.base.setupNavigationBarColor
import com.brarelin.beauty.databinding.ActivityMainBinding
import com.brarelin.beauty.ui.appointments.list.AppointmentsFragment
import com.brarelin.beauty.ui.finance.FinanceFragment
import com.brarelin.beauty.ui.profile.ProfileFragment
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The main shell: the Appointments, Finance and Profile tabs in a pager, switched by the bottom
 * navigation.
 */
class MainActivity : AppCompatActivity() {

    @Inject
    lateinit var vmFactory: MainViewModel.Factory

    private lateinit var binding: ActivityMainBinding

    /**
     * This order must match the positions in getItem: index 0 is appointments, 1 is finance and 2
     * is profile.
     */
    private val tabs = listOf(R.id.appointments, R.id.finance, R.id.profile)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so vmFactory is set before any later step reads it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupNavigationBarColor()

        val viewModel = ViewModelProvider(this, vmFactory)[MainViewModel::class.java]
        // These calls run on every onCreate, including after recreate() from the profile tab.
        viewModel.sendLangEvent()
        viewModel.reScheduleStartAppointmentNotifications()

        // A limit of 3 keeps all three pages alive while switching, so tabs are not rebuilt.
        binding.viewPager.offscreenPageLimit = tabs.size
        // With this behavior only the visible page is resumed; the others stay started.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = tabs.size

            override fun getItem(position: Int): Fragment = when (position) {
                0 -> AppointmentsFragment.newInstance()
                1 -> FinanceFragment.newInstance()
                // Changed settings (currency, data) reload every tab.
                else -> ProfileFragment.newInstance().apply { onProfileChanged = { recreate() } }
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.bottomNavigation.menu.findItem(tabs[position]).isChecked = true
            }
        })
        binding.bottomNavigation.setOnItemSelectedListener {
            binding.viewPager.currentItem = tabs.indexOf(it.itemId)
            true
        }
    }

    companion object {
        fun getIntent(context: Context) = Intent(context, MainActivity::class.java)
    }
}
