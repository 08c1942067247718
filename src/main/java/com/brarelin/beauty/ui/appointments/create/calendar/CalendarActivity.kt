/*
 * Lets the user pick a date in an embedded CalendarFragment and returns it to the caller as a
 * result. The fragment's date callback copies the picked day into calendar at midnight and enables
 * the save card only for today or later. Tapping save formats that date and finishes with
 * RESULT_OK.
 */
package com.brarelin.beauty.ui.appointments.create.calendar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.brarelin.beauty.R
import com.brarelin.beauty.databinding.ActivityCalendarBinding
import com.brarelin.beauty.ui.appointments.edit.AppointmentEditActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CalendarActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCalendarBinding
    private var calendar = Calendar.getInstance()
    /**
     * Midnight today, so the comparison in the date callback is by whole day.
     */
    private var todayCalendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    private var dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    /**
     * Created once per activity instance, and the callback is attached to this instance in
     * onCreate before it is added.
     */
    private val fragment: CalendarFragment = CalendarFragment.newInstance()

    fun getFragment(): CalendarFragment {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Stays disabled until a date is picked, so calendar's initial current time is never
        // returned.
        binding.saveCard.isEnabled = false

        // Month goes straight into Calendar.MONTH, which counts from zero. Picking today yields a
        // time equal to todayCalendar and enables saving, while picking yesterday gives a smaller
        // time and disables it.
        fragment.onDateSelected = { year: Int, month: Int, day: Int ->
            Log.e("CalendarActivity", "$year $month $day")
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)

            binding.saveCard.isEnabled = calendar.time.time >= todayCalendar.time.time
        }

        // Replacing drops a copy restored after recreation, which has no date callback.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, "CalendarFragment").commit()

        binding.saveCard.setOnClickListener {
            Intent().apply {
                putExtra(AppointmentEditActivity.CHANGE_DATE_TAG, dateFormat.format(calendar.time))
                setResult(Activity.RESULT_OK, this)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        fragment.changeMargins()
    }

    companion object {
        val SELECT_CLIENT_REQUEST_CODE = 14
        val IS_CHANGE_APPOINTMENT = "IS_CHANGE_APPOINTMENT"

        fun newIntent(context: Context) = Intent(context, CalendarActivity::class.java)
    }
}
