/*
 * Shows a month calendar of appointments with the chosen day's appointment list beneath it. When
 * the activity is created, it builds the view model from the injected factory and loads all
 * appointments once. The view model uses them to record which dates have appointments. The
 * calendar is then set up and the selected day's list is loaded. Tapping a day in the shown month
 * moves the selection, redraws the old and new cells, reloads the list and reports the date
 * through onDateSelected. The starting selection comes from an optional yyyyMMdd argument, which
 * can widen the range of months shown.
 */
package com.brarelin.beauty.ui.appointments.create.calendar

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.yearMonth
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer
import com.brarelin.beauty.R
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.databinding.CalendarDayLegendBinding
import com.brarelin.beauty.databinding.CalendarFragmentBinding
import com.brarelin.beauty.ui.appointments.details.AppointmentDetailsActivity
import com.brarelin.beauty.ui.appointments.list.AppointmentsRecyclerAdapter
import com.brarelin.beauty.utils.displayText
import dagger.android.support.AndroidSupportInjection
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class CalendarFragment : Fragment(), LifecycleOwner {

    companion object {
        const val DATE_TAG: String = "DATE_TAG"
        const val TAG = "CalendarFragment"

        /**
         * The string is stored under DATE_TAG and later parsed by initSelectedDate as yyyyMMdd;
         * passing null behaves like the no-argument overload and selects today.
         */
        fun newInstance(selectedDate: String?): CalendarFragment {
            return CalendarFragment().apply {
                arguments = bundleOf(DATE_TAG to selectedDate)
            }
        }

        fun newInstance(): CalendarFragment {
            return CalendarFragment()
        }
    }

    /**
     * Filled by AndroidSupportInjection in onCreate, which runs before onActivityCreated reads it
     * to build the view model.
     */
    @Inject
    lateinit var vmFactory: CalendarViewModel.Factory
    lateinit var viewModel: CalendarViewModel

    private lateinit var binding: CalendarFragmentBinding
    private var bindingDayLegend: CalendarDayLegendBinding? = null

    /**
     * Fixed when the fragment is constructed, and used only to highlight the current day's cell.
     */
    private val today: LocalDate = LocalDate.now()
    /**
     * LLLL is the standalone month name, so the title reads as a month name followed by a
     * four-digit year.
     */
    private val monthModeDateFormatter = SimpleDateFormat("LLLL yyyy", Locale.getDefault())

    /**
     * Assigned in initSelectedDate; the appointments observer calls showMonthCalendar before it
     * reads this, and reading it earlier throws.
     */
    lateinit var selectedDate: LocalDate
    /**
     * The calendar spans currentMonth through endMonth, 13 months inclusive by default.
     */
    var currentMonth = YearMonth.now()
    var endMonth = currentMonth.plusMonths(12)

    /**
     * Receives year, zero-based month and day, matching java.util.Calendar: a selected date with
     * monthValue 3 is reported as 2.
     */
    var onDateSelected: (Int, Int, Int) -> Unit = { _, _, _ -> }

    private val linearLayoutManager = LinearLayoutManager(context)
    /**
     * The current day's query, kept so the next retrieveServices call can detach its observer
     * first.
     */
    private var dayAppointments: LiveData<Result<List<FullAppointment>>>? = null
    /**
     * Starts empty and is refilled by retrieveServices; a click opens the tapped appointment's
     * details, a long click does nothing.
     */
    private val adapter = AppointmentsRecyclerAdapter(ArrayList(), false, itemLongClick = {

    }, itemClick = {
        startActivity(AppointmentDetailsActivity.newIntent(context, it))
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = CalendarFragmentBinding.inflate(inflater).also { this.binding = it }.root

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, so the same view model instance survives configuration changes.
        viewModel = ViewModelProviders.of(this, vmFactory).get(CalendarViewModel::class.java)
        initViews()
        retrieveAppointments()

    }

    private fun initViews() {
        binding.clientsRecyclerView.layoutManager = linearLayoutManager
        binding.clientsRecyclerView.adapter = adapter
    }

    private fun retrieveAppointments() {
        // The list delivered here is stored as the full appointment set; every new emission
        // rebuilds the calendar and reloads the selected day.
        viewModel.getAppointments(0, 0).observe(viewLifecycleOwner, Observer<Result<List<FullAppointment>>> {
            it.data?.let { data ->
                viewModel.fullAppointments = data
                viewModel.initAppointmentsDates(data)
                showMonthCalendar()
                retrieveTodayServices()
                // Fires once the data exists, so a listener sees the initial selection only after
                // the calendar is drawn.
                onDateSelected.invoke(selectedDate.year, selectedDate.monthValue - 1, selectedDate.dayOfMonth)
            }
            // Errors are only printed; the calendar stays hidden until data arrives.
            it.error?.printStackTrace()
        })
    }

    fun daysOfWeekFromLocale(): Array<DayOfWeek> {
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        var daysOfWeek = DayOfWeek.values()
        // Order `daysOfWeek` array so that firstDayOfWeek is at index 0.
        // Only necessary if firstDayOfWeek != DayOfWeek.MONDAY which has ordinal 0.
        if (firstDayOfWeek != DayOfWeek.MONDAY) {
            // With Sunday first (ordinal 6), rhs is [SUNDAY] and lhs is MONDAY..SATURDAY, giving a
            // Sunday-first week.
            val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
            val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
            daysOfWeek = rhs + lhs
        }
        return daysOfWeek
    }

    /**
     * Always returns Monday-first order regardless of locale; labels are assigned by child index,
     * so the legend must have at most seven children, all TextViews.
     */
    private fun initWeekDays(): Array<DayOfWeek> {
        val daysOfWeek = DayOfWeek.values()
        // Fill the legend labels with the day names, in order.
        binding.weekDaysView.legendLayout.children.map { it as TextView }.forEachIndexed { index, textView -> textView.text = daysOfWeek[index].displayText() }

        return daysOfWeek
    }

    private fun showMonthCalendar() {
        binding.monthCalendar.isNestedScrollingEnabled = false
        binding.clientsRecyclerView.isNestedScrollingEnabled = false

        // Must run before setup, because the selected date can move currentMonth and endMonth.
        initSelectedDate()

        binding.calendarContainer.visibility = View.VISIBLE
        val daysOfWeek = initWeekDays()

        // The first element is MONDAY, so weeks start on Monday and match the legend labels.
        binding.monthCalendar.setup(currentMonth, endMonth, daysOfWeek.first())
        binding.monthCalendar.scrollToMonth(currentMonth)

        binding.monthCalendar.dayBinder = object : MonthDayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            // Cells are reused, so every branch resets colour and background to avoid leftovers
            // from a previous day.
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val textView = container.textView
                val withEventsView = container.withEventsView
                val containerView = container.container
                textView.text = day.date.dayOfMonth.toString()
                // Days that fill out the grid from adjacent months get a lighter grey and are
                // never drawn as selected.
                if (day.position == DayPosition.MonthDate) {
                    when (day.date) {
                        selectedDate -> {
                            textView.setTextColor(ContextCompat.getColor(context!!, android.R.color.white))
                            containerView.setBackgroundResource(R.drawable.calendar_selected_day)
                        }
                        today -> {
                            textView.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
                            containerView.background = null
                        }
                        else -> {
                            withEventsView.visibility = View.GONE
                            textView.setTextColor(ContextCompat.getColor(context!!, R.color.grey_default))
                            containerView.background = null
                        }
                    }
                } else {
                    textView.setTextColor(ContextCompat.getColor(context!!, R.color.grey_default_light))
                    containerView.background = null
                }

                // This runs after the colour branch and sets the indicator's final visibility; the
                // white drawable keeps the dot visible against the selected-day background.
                if (viewModel.hasAppointments(day.date)) {
                    withEventsView.visibility = View.VISIBLE
                    if (day.date.isEqual(selectedDate)) {
                        withEventsView.setBackgroundResource(R.drawable.date_has_events_white)
                    } else {
                        withEventsView.setBackgroundResource(R.drawable.calendar_selected_day)
                    }
                } else {
                    withEventsView.visibility = View.GONE
                }
            }
        }

        // The month title is written from this listener as the visible month changes.
        binding.monthCalendar.monthScrollListener = { updateTitle() }
    }

    private fun updateTitle() {
        // Nothing is shown yet, so the title is left unchanged.
        val month = binding.monthCalendar.findFirstVisibleMonth() ?: return
        month.yearMonth?.let {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, it.year)
            // Calendar.MONTH is zero-based, hence the minus one; day 1 keeps the date valid in any
            // month.
            calendar.set(Calendar.MONTH, it.monthValue - 1)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            // Standalone month names are lowercase in some locales, so the first character is
            // capitalised.
            binding.monthText.text =
                    monthModeDateFormatter.format(calendar.time)
                            .replaceFirstChar { char -> char.uppercaseChar() }
        }
    }

    internal fun initSelectedDate() {
        val date: String? = arguments?.getString(DATE_TAG)
        if (date != null) {
            val calendar = Calendar.getInstance()
            // The parse uses the default time zone, and its year, month and day are copied into a
            // LocalDate below.
            calendar.time = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(date) ?: Date()

            selectedDate = LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))

            // Pulls the range start back so a past selection is scrollable; a later selection
            // keeps the current month as start.
            if (currentMonth.isAfter(selectedDate.yearMonth)) {
                currentMonth = selectedDate.yearMonth
            }

            // If the selection lies beyond the range, the end moves to 12 months after the
            // selected month.
            if (endMonth.isBefore(selectedDate.yearMonth)) {
                endMonth = selectedDate.yearMonth.plusMonths(12)
            }
        } else {
            // With no argument, the selection and range reset to now each time the calendar is
            // rebuilt.
            selectedDate = LocalDate.now()
            currentMonth = YearMonth.now()
            endMonth = currentMonth.plusMonths(12)
        }
    }

    private fun retrieveServices(fromDate: Long = 0, toDate: Long = 0) {
        // Only the latest day's load may fill the list, so the previous day's is no longer observed.
        dayAppointments?.removeObservers(viewLifecycleOwner)
        dayAppointments = viewModel.getAppointments(fromDate, toDate)
        dayAppointments?.observe(viewLifecycleOwner, Observer<Result<List<FullAppointment>>> {
            it.data?.let { data ->
                if (data.isEmpty()) {
                    adapter.data = ArrayList()
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.data = data.toMutableList()
                    adapter.notifyDataSetChanged()
                    val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_fall_down)
                    binding.clientsRecyclerView.layoutAnimation = controller
                    binding.clientsRecyclerView.scheduleLayoutAnimation()
                }
            }
            it.error?.printStackTrace()
        })
    }

    /**
     * Loads the selected date, not necessarily today: from local midnight to midnight plus
     * 86,400,000 ms.
     */
    private fun retrieveTodayServices() {
        val calendarFrom = Calendar.getInstance()
        calendarFrom.set(Calendar.YEAR, selectedDate.year)
        calendarFrom.set(Calendar.MONTH, selectedDate.monthValue - 1)
        calendarFrom.set(Calendar.DAY_OF_MONTH, selectedDate.dayOfMonth)
        calendarFrom.set(Calendar.MILLISECOND, 0)
        calendarFrom.set(Calendar.SECOND, 0)
        calendarFrom.set(Calendar.MINUTE, 0)
        calendarFrom.set(Calendar.HOUR_OF_DAY, 0)

        retrieveServices(
                fromDate = calendarFrom.time.time,
                toDate = calendarFrom.time.time + 24 * 60 * 60 * 1000
        )
    }

    /**
     * Inner so that clicks can read and change the fragment's selectedDate and reach its binding.
     */
    inner class DayViewContainer(view: View) : ViewContainer(view) {
        lateinit var day: CalendarDay // Will be set when this container is bound.
        val textView = view.findViewById<TextView>(R.id.exOneDayText)
        val withEventsView = view.findViewById<View>(R.id.withEventsView)
        val container = view.findViewById<LinearLayout>(R.id.container)

        init {
            view.setOnClickListener {
                // Clicks on adjacent-month days or on the day already selected are ignored.
                if (day.position == DayPosition.MonthDate && selectedDate != day.date) {
                    val oldDate = selectedDate
                    selectedDate = day.date

                    // Both cells are rebound so the new day shows as selected and the old one
                    // returns to normal.
                    binding.monthCalendar.notifyDateChanged(day.date)
                    oldDate?.let { binding.monthCalendar.notifyDateChanged(it) }
                    retrieveDayServices()
                    onDateSelected.invoke(selectedDate.year, selectedDate.monthValue - 1, selectedDate.dayOfMonth)
                }
            }
        }

        /**
         * Uses the same one-day window as retrieveTodayServices, built from this container's day.
         */
        private fun retrieveDayServices() {
            val calendarFrom = Calendar.getInstance()
            calendarFrom.set(Calendar.YEAR, day.date.year)
            calendarFrom.set(Calendar.MONTH, day.date.monthValue - 1)
            calendarFrom.set(Calendar.DAY_OF_MONTH, day.date.dayOfMonth)
            calendarFrom.set(Calendar.MILLISECOND, 0)
            calendarFrom.set(Calendar.SECOND, 0)
            calendarFrom.set(Calendar.MINUTE, 0)
            calendarFrom.set(Calendar.HOUR_OF_DAY, 0)

            retrieveServices(
                    fromDate = calendarFrom.time.time,
                    toDate = calendarFrom.time.time + 24 * 60 * 60 * 1000
            )
        }
    }

    /**
     * Returns local midnight of the given day in the default time zone.
     */
    fun convertToDate(localDate: LocalDate): Date {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, localDate.year)
        calendar.set(Calendar.MONTH, localDate.monthValue - 1)
        calendar.set(Calendar.DAY_OF_MONTH, localDate.dayOfMonth)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        return calendar.time
    }

    fun changeMargins() {
        // Converts dp to pixels with the system density: at density 2.0 the padding is 120 top, 32
        // bottom and 60 on each side.
        val pxTop = (60 * Resources.getSystem().displayMetrics.density).toInt()
        val pxBottom = (16 * Resources.getSystem().displayMetrics.density).toInt()
        val pxSides = (30 * Resources.getSystem().displayMetrics.density).toInt()

        binding.topContainer.setPadding(pxSides, pxTop, pxSides, pxBottom)
    }
}
