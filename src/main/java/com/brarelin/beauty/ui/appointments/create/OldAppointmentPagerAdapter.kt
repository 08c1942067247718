/*
 * Supplies the four pages of an appointment-creation pager in fixed order: services, clients,
 * calendar and time. Each page is built fresh in getItem and handed the matching callback from the
 * constructor, so selections flow back to whoever created the adapter. Since getItemPosition
 * reports every page as gone, notifyDataSetChanged makes the pager rebuild them all.
 */
package com.brarelin.beauty.ui.appointments.create

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.database.tables.NewService
import com.brarelin.beauty.ui.appointments.create.calendar.CalendarFragment
import com.brarelin.beauty.ui.appointments.create.time.TimeFragment
import com.brarelin.beauty.ui.clients.list.ClientsFragment
import com.brarelin.beauty.ui.newservice.NewServicesFragment

/**
 * The callbacks and selectedDate are read when a page is built, so changing these fields later
 * only affects pages created afterwards.
 */
class OldAppointmentPagerAdapter(var selectedDate: String?, var manager: FragmentManager, var onServiceSelected: (List<NewService?>?) -> Unit, var onClientSelected: (Client?) -> Unit, var onDateSelected: (Int, Int, Int) -> Unit, var onTimeSelected: (Int, Int) -> Unit) : FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return when(position) {
            0 -> {
                val fragment = NewServicesFragment.newInstance(1)
                fragment.onServiceSelected = onServiceSelected
                fragment
            }
            1 -> {
                val fragment = ClientsFragment.newInstance(1)
                fragment.onClientSelected = onClientSelected
                fragment
            }
            2 -> {
                val fragment = CalendarFragment.newInstance(selectedDate)
                fragment.onDateSelected = onDateSelected
                fragment
            }
            else -> {
                val fragment = TimeFragment.newInstance()
                fragment.onTimeSelected = onTimeSelected
                fragment
            }
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getCount(): Int {
        return 4
    }
}
