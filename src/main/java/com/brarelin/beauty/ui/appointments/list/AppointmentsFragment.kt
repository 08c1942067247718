/*
 * Shows a week strip or a full month calendar above a list of the appointments for one selected
 * day, with an ad banner and a one-time rating prompt. After the view is created, initViews wires
 * the list and buttons, then initData loads all appointments and passes them to the view model,
 * which marks the days that have appointments. It then writes the selected day's time window into
 * the view model, builds both calendars and fills the list through refreshServices. Tapping a day
 * in either calendar changes the shared selectedDate and reloads the list through
 * retrieveServices. Results from the create and details screens trigger a full or partial reload
 * in onActivityResult. dayAppointments holds the one LiveData currently feeding the list, so every
 * new load first drops the observers of the previous one.
 */
package com.brarelin.beauty.ui.appointments.list

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.WeekDay
import com.kizitonwose.calendar.core.WeekDayPosition
import com.kizitonwose.calendar.core.atStartOfMonth
import com.kizitonwose.calendar.core.yearMonth
import com.kizitonwose.calendar.view.CalendarView
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer
import com.kizitonwose.calendar.view.WeekCalendarView
import com.kizitonwose.calendar.view.WeekDayBinder
import com.orhanobut.hawk.Hawk
import com.brarelin.beauty.R
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.databinding.AppointmentsFragmentBinding
import com.brarelin.beauty.databinding.CalendarDayLegendBinding
import com.brarelin.beauty.databinding.DialogRateBinding
import com.brarelin.beauty.ui.appointments.create.CreateAppointmentActivity
import com.brarelin.beauty.ui.appointments.details.AppointmentDetailsActivity
import com.brarelin.beauty.utils.displayText

import dagger.android.support.AndroidSupportInjection

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Main screen of app showing all appointments
 */
class AppointmentsFragment : Fragment(), LifecycleOwner {

    /**
     * Set in onCreateView; the monthCalendarView and weekCalendarView getters read it, so neither
     * calendar can be touched before the view exists.
     */
    private lateinit var binding: AppointmentsFragmentBinding
    private lateinit var bindingDayLegend: CalendarDayLegendBinding
    /**
     * Its root becomes the content view of the rating dialog built in showRateDialog.
     */
    private lateinit var bindingDialogRate: DialogRateBinding
    /**
     * Assigned in onViewCreated, so it is available only from then on, not in onCreate or
     * onCreateView.
     */
    lateinit var viewModel: AppointmentsViewModel

    @Inject
    lateinit var vmFactory: AppointmentsViewModel.Factory

    /**
     * The day whose appointments the list shows. initViews sets it to today, and day taps change
     * it. Both calendar binders compare each cell against it to draw the selected highlight, and
     * the create buttons pass it to the create screen.
     */
    lateinit var selectedDate: LocalDate

    private val linearLayoutManager = LinearLayoutManager(context)
    /**
     * The stream currently feeding the list; it stays null until the first refreshServices or
     * retrieveServices call.
     */
    private var dayAppointments: LiveData<Result<List<FullAppointment>>>? = null
    /**
     * The first callback opens the delete confirmation. The second opens the details screen for a
     * result under CHANGE_APPOINTMENT_CODE, so onActivityResult can reload or patch the list
     * afterwards.
     */
    private val adapter = AppointmentsRecyclerAdapter(arrayListOf(), false, { appointment ->
        showRemoveDialog(appointment)
    }, { appointmentId ->
        startActivityForResult(
            AppointmentDetailsActivity.newIntent(context, appointmentId),
            CHANGE_APPOINTMENT_CODE
        )
    })

    /**
     * True while the week strip is shown. It decides what the arrow buttons scroll, how
     * updateTitle builds the title and which way changeCalendarMode animates.
     */
    var isWeekShown = true
    private val weekModeDateFormatter = DateTimeFormatter.ofPattern("MMM")
    /**
     * "LLLL" is the standalone month name; updateTitle upper-cases its first character, because
     * some locales give it in lower case.
     */
    private val monthModeDateFormatter = SimpleDateFormat("LLLL yyyy", Locale.getDefault())
    /**
     * The week calendar first scrolls to the week holding the first day of this month, then
     * setupWeekCalendar jumps on to selectedDate.
     */
    var currentMonth = YearMonth.now()

    /**
     * Fixed when the fragment is created; the binders give this day the primary text colour.
     */
    private val today = LocalDate.now()

    private val monthCalendarView: CalendarView
        get() = binding.monthCalendar

    private val weekCalendarView: WeekCalendarView
        get() = binding.weekCalendar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs in onCreate so vmFactory is filled before onViewCreated builds the view
        // model with it.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // All three bindings are inflated without a parent; only binding.root is returned as the
        // fragment's view.
        bindingDialogRate = DialogRateBinding.inflate(inflater)
        bindingDayLegend = CalendarDayLegendBinding.inflate(inflater)
        binding = AppointmentsFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider is scoped to this fragment, so the same view model instance is returned on
        // later calls with the same owner.
        viewModel = ViewModelProvider(this, vmFactory).get(AppointmentsViewModel::class.java)

        // initViews must run first: it sets the lateinit selectedDate, which setupTodayDate and
        // both binders read once the data arrives.
        initViews()
        initData()
    }

    /**
     * Full reload of the screen. It shows or hides the ad banner (which also bumps the launch
     * counter), starts the refresh spinner and requests appointments with both bounds zero. On
     * data it stores the list, marks the appointment days, sets the day window, rebuilds both
     * calendars and reloads the day list. On error it only logs and stops the spinner.
     */
    fun initData() {
        showAds()
        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.getAppointments(0, 0).observe(this, Observer { result ->
            result.data?.let { list ->
                viewModel.fullAppointments = list
                viewModel.initAppointmentsDates(list)
                // setupTodayDate writes viewModel.fromDate and toDate before refreshServices asks
                // the view model for the day's list, so the order of these three calls matters.
                setupTodayDate()
                showCalendar()
                // The spinner started above is turned off by the observer inside refreshServices,
                // not here.
                refreshServices()
            }
            result.error?.let {
                it.printStackTrace()
                binding.swipeRefreshLayout.isRefreshing = false
            }
        })
    }

    /**
     * Loads the list for the window [fromDate, toDate) in epoch milliseconds; both default to
     * zero. It is called by the day containers with a local-midnight window for the tapped day.
     */
    private fun retrieveServices(fromDate: Long = 0, toDate: Long = 0) {
        binding.swipeRefreshLayout.isRefreshing = true
        // Only the latest load may fill the list, so the previous one is no longer observed.
        dayAppointments?.removeObservers(this)
        dayAppointments = viewModel.getAppointments(fromDate, toDate)
        dayAppointments?.observe(this, Observer { result ->
            result.data?.let { list ->
                if (list.isEmpty()) {
                    binding.emptyContainer.visibility = View.VISIBLE
                    binding.servicesRecyclerView.visibility = View.GONE
                } else {
                    // Only this loader offers the rating prompt; showRateDialog itself also
                    // requires more than one appointment and no earlier prompt.
                    showRateDialog(list)
                    binding.emptyContainer.visibility = View.GONE
                    binding.servicesRecyclerView.visibility = View.VISIBLE
                    // The adapter gets its own mutable copy of the emitted list;
                    // notifyDataSetChanged then redraws every row.
                    adapter.data = list.toMutableList()
                    adapter.notifyDataSetChanged()
                    // The fall-down layout animation is loaded and scheduled on every reload, so
                    // the rows animate in each time the day changes.
                    val controller = AnimationUtils.loadLayoutAnimation(
                        context,
                        R.anim.layout_fall_down
                    )
                    binding.servicesRecyclerView.layoutAnimation = controller
                    binding.servicesRecyclerView.scheduleLayoutAnimation()

                    // Scrolls only when an item dated today is present; EMPTY_POSITION (-1) means
                    // none, and the list keeps its position.
                    val todayServicePosition = findTodayServicePosition(adapter.data)
                    if (todayServicePosition != EMPTY_POSITION) {
                        (binding.servicesRecyclerView.layoutManager)
                            ?.startSmoothScroll(SmoothRecyclerScroller(context).apply {
                                targetPosition = todayServicePosition
                            })
                    }
                }
            }
            result.error?.let { error ->
                error.printStackTrace()
            }
            // Runs for every emission, data or error, so the spinner always stops.
            binding.swipeRefreshLayout.isRefreshing = false
        })
    }

    /**
     * Asks for confirmation and deletes the appointment through the repository. A null activity or
     * appointment does nothing. After a successful delete, initData reloads everything, so the
     * calendar dots are recomputed as well as the list.
     */
    private fun showRemoveDialog(service: FullAppointment?) {
        activity?.let { itActivity ->
            service?.let {
                val messageView = MaterialAlertDialogBuilder(itActivity)
                    .setTitle(getString(R.string.remove_dialog))
                    .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton(android.R.string.yes) { dialog, _ ->
                        dialog.dismiss()

                        viewModel.appointmentRepository.deleteAppointment(service)
                            .observe(this, Observer { result ->
                                Log.e("Removing", "Removing")
                                // Only a result with data triggers the reload; an error result is
                                // ignored apart from the log line above.
                                result.data?.let {
                                    initData()
                                }
                            })
                    }
                    .show()
                    .findViewById<TextView>(android.R.id.message)
                // The message view exists only after show(), which is why the font is applied
                // afterwards; the safe call covers a dialog without a message view.
                messageView?.typeface = ResourcesCompat.getFont(
                    requireContext(),
                    R.font.montserrat_alternates_medium
                )
            }
        }
    }

    /**
     * Same list handling as retrieveServices, but the data comes from viewModel.refreshServices(),
     * and it never offers the rating prompt. It is used by swipe-to-refresh, by initData and by
     * updateAppointment.
     */
    private fun refreshServices() {
        binding.swipeRefreshLayout.isRefreshing = true
        dayAppointments?.removeObservers(this)
        dayAppointments = viewModel.refreshServices()
        dayAppointments?.observe(this, Observer { result ->
            result.data?.let { list ->
                if (list.isEmpty()) {
                    binding.emptyContainer.visibility = View.VISIBLE
                    binding.servicesRecyclerView.visibility = View.GONE
                } else {
                    binding.emptyContainer.visibility = View.GONE
                    binding.servicesRecyclerView.visibility = View.VISIBLE
                    adapter.data = list.toMutableList()
                    adapter.notifyDataSetChanged()
                    val controller = AnimationUtils.loadLayoutAnimation(
                        context,
                        R.anim.layout_fall_down
                    )
                    binding.servicesRecyclerView.layoutAnimation = controller
                    binding.servicesRecyclerView.scheduleLayoutAnimation()

                    val todayServicePosition = findTodayServicePosition(adapter.data)
                    if (todayServicePosition != EMPTY_POSITION) {
                        (binding.servicesRecyclerView.layoutManager)
                            ?.startSmoothScroll(SmoothRecyclerScroller(context).apply {
                                targetPosition = todayServicePosition
                            })
                    }
                }
            }
            result.error?.let { error ->
                error.printStackTrace()
            }
            binding.swipeRefreshLayout.isRefreshing = false
        })
    }

    /**
     * Returns the index of the first item whose appointment falls on today's local date, or
     * EMPTY_POSITION. Both today and each item's date are cut to local midnight, and the
     * difference is turned into whole days, rounding toward zero. An item at 15:30 today gives 0
     * ms, so 0 days, and its index is returned. An item tomorrow gives 86,400,000 ms, so 1 day,
     * and is skipped.
     */
    private fun findTodayServicePosition(data: List<FullAppointment>): Int {
        val todayCalendar = Calendar.getInstance()
        todayCalendar.set(Calendar.MILLISECOND, 0)
        todayCalendar.set(Calendar.SECOND, 0)
        todayCalendar.set(Calendar.MINUTE, 0)
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0)
        val todayDate = todayCalendar.time

        // One Calendar is reused for every item; apply resets it to each appointment date before
        // truncating.
        val serviceDateCalendar = Calendar.getInstance()

        for (i in 0 until data.size) {
            val timeDiff = serviceDateCalendar.apply {
                // Every item must carry an appointment with a date; the !! operators throw on
                // either being null.
                time = data[i].appointment!!.date!!
                set(Calendar.MILLISECOND, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.HOUR_OF_DAY, 0)
            }.time.time - todayDate.time
            val days = TimeUnit.MILLISECONDS.toDays(timeDiff).toInt()
            if (days == 0) {
                return i
            }
        }
        return EMPTY_POSITION
    }

    /**
     * Sets selectedDate to today and attaches the layout manager and adapter. It wires
     * swipe-to-refresh to refreshServices and both create buttons to the create screen for the
     * current selectedDate under CREATE_APPOINTMENT_CODE. A tap on the title toggles the calendar
     * mode, and the arrow buttons scroll whichever calendar is shown.
     */
    private fun initViews() {
        selectedDate = LocalDate.now()

        // This message shows until the first data arrives; setupTodayDate then switches the
        // placeholder to the empty-day message.
        binding.emptyText.text = getString(R.string.all_empty)
        binding.servicesRecyclerView.layoutManager = linearLayoutManager
        binding.servicesRecyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshServices()
        }
        binding.createAppointmentButton.setOnClickListener {
            startActivityForResult(
                CreateAppointmentActivity.newIntent(context, selectedDate),
                CREATE_APPOINTMENT_CODE
            )
        }
        binding.emptyButton.setOnClickListener {
            startActivityForResult(
                CreateAppointmentActivity.newIntent(context, selectedDate),
                CREATE_APPOINTMENT_CODE
            )
        }
        binding.monthTextContainer.setOnClickListener {
            changeCalendarMode()
        }
        // In month mode it scrolls one month past the last visible month. In week mode the last
        // visible day is the week's final day, so plusDays(1) is the first day of the next week
        // and the strip moves by one whole week.
        binding.nextMonthButton.setOnClickListener {
            if (!isWeekShown) {
                monthCalendarView.findLastVisibleMonth()?.yearMonth?.let { lastMonth ->
                    monthCalendarView.smoothScrollToMonth(
                        lastMonth.plusMonths(1)
                    )
                }
            } else {
                weekCalendarView.findLastVisibleDay()?.date?.let { lastDay ->
                    weekCalendarView.smoothScrollToDate(
                        lastDay.plusDays(1)
                    )
                }
            }
        }
        // Mirror of the next button: one month before the first visible month, or the day before
        // the first visible day, which lies in the previous week.
        binding.previousMonthButton.setOnClickListener {
            if (!isWeekShown) {
                monthCalendarView.findFirstVisibleMonth()?.yearMonth?.let { firstMonth ->
                    monthCalendarView.smoothScrollToMonth(
                        firstMonth.minusMonths(1)
                    )
                }
            } else {
                weekCalendarView.findFirstVisibleDay()?.date?.let { firstDay ->
                    weekCalendarView.smoothScrollToDate(
                        firstDay.minusDays(1)
                    )
                }
            }
        }
    }

    /**
     * Sets the view model's window to [local midnight of selectedDate, +24 h) in epoch
     * milliseconds, for refreshServices to use.
     */
    private fun setupTodayDate() {
        val todayCalendar = Calendar.getInstance()
        binding.emptyText.text = getString(R.string.empty_day)

        todayCalendar.set(Calendar.YEAR, selectedDate.year)
        // java.util.Calendar months are zero-based, so a LocalDate monthValue of 3 becomes
        // Calendar month 2.
        todayCalendar.set(Calendar.MONTH, selectedDate.monthValue - 1)
        todayCalendar.set(Calendar.DAY_OF_MONTH, selectedDate.dayOfMonth)
        todayCalendar.set(Calendar.MILLISECOND, 0)
        todayCalendar.set(Calendar.SECOND, 0)
        todayCalendar.set(Calendar.MINUTE, 0)
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0)

        viewModel.fromDate = todayCalendar.time.time
        // 1000 * 60 * 60 * 24 is 86,400,000, which fits in an Int before it is added to the Long
        // start.
        viewModel.toDate = todayCalendar.time.time + (1000 * 60 * 60 * 24)
    }

    /**
     * Builds the week strip first, then the month grid. The month grid spans the view model's
     * start and end months and opens on the month holding selectedDate. Both calendars use the
     * same day binding rules, and both refresh the title on scroll.
     */
    private fun showCalendar() {
        setupWeekCalendar()
        binding.calendarContainer.visibility = View.VISIBLE

        val daysOfWeek = initWeekDays()

        // DayOfWeek.values() starts with MONDAY, so both calendars begin their weeks on Monday,
        // matching the legend order set by initWeekDays.
        monthCalendarView.setup(viewModel.startMonth, viewModel.endMonth, daysOfWeek.first())
        monthCalendarView.scrollToMonth(selectedDate.yearMonth)
        monthCalendarView.dayBinder = object : MonthDayBinder<DayViewContainer> {
            override fun create(view: View): DayViewContainer = DayViewContainer(view)

            // Draws one month cell. Days of the shown month get white text on the selected
            // background when selected, the primary colour when they are today, and plain grey
            // otherwise. Days spilling in from neighbouring months get light grey. The events dot
            // is decided afterwards from viewModel.hasAppointments, whatever the colour branch
            // did.
            override fun bind(container: DayViewContainer, data: CalendarDay) {
                container.day = data
                val textView = container.textView
                val withEventsView = container.withEventsView
                val containerBackground = container.container
                textView.text = data.date.dayOfMonth.toString()

                if (data.position == DayPosition.MonthDate) {
                    when (data.date) {
                        selectedDate -> {
                            textView.setTextColor(ContextCompat.getColor(context!!, android.R.color.white))
                            containerBackground.setBackgroundResource(R.drawable.calendar_selected_day)
                        }
                        today -> {
                            textView.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
                            containerBackground.background = null
                        }
                        else -> {
                            withEventsView.visibility = View.GONE
                            textView.setTextColor(ContextCompat.getColor(context!!, R.color.grey_default))
                            containerBackground.background = null
                        }
                    }
                } else {
                    textView.setTextColor(ContextCompat.getColor(context!!, R.color.grey_default_light))
                    containerBackground.background = null
                }

                if (viewModel.hasAppointments(data.date)) {
                    withEventsView.visibility = View.VISIBLE
                    // On the selected day the dot uses the white drawable, so it stays visible on
                    // the filled selected background; elsewhere it uses the coloured one.
                    if (data.date.isEqual(selectedDate)) {
                        withEventsView.setBackgroundResource(R.drawable.date_has_events_white)
                    } else {
                        withEventsView.setBackgroundResource(R.drawable.calendar_selected_day)
                    }
                } else {
                    withEventsView.visibility = View.GONE
                }
            }
        }

        monthCalendarView.monthScrollListener = {
            updateTitle()
        }
    }

    /**
     * Writes localized weekday names into the legend row, in the order of its children, and
     * returns the full DayOfWeek array. Every legend child must be a TextView, and there can be at
     * most seven, or the cast or the index throws.
     */
    private fun initWeekDays(): Array<DayOfWeek> {
        val daysOfWeek = DayOfWeek.values()
        val legendLayout = binding.weekDaysView.legendLayout
        legendLayout.children.map {
            it as TextView
        }.forEachIndexed { index, textView ->
            textView.text = daysOfWeek[index].displayText()
        }
        return daysOfWeek
    }

    /**
     * Sets up the week strip from the first day of startMonth to the last day of endMonth. It
     * binds its cells with the same rules as the month grid, refreshes the title, then scrolls to
     * selectedDate.
     */
    private fun setupWeekCalendar() {
        binding.calendarContainer.visibility = View.VISIBLE
        val daysOfWeek = initWeekDays()

        weekCalendarView.setup(
            viewModel.startMonth.atStartOfMonth(),
            viewModel.endMonth.atEndOfMonth(),
            daysOfWeek.first()
        )
        weekCalendarView.scrollToWeek(currentMonth.atStartOfMonth())

        weekCalendarView.dayBinder = object : WeekDayBinder<WeekDayViewContainer> {
            override fun create(view: View): WeekDayViewContainer =
                WeekDayViewContainer(view)

            override fun bind(container: WeekDayViewContainer, data: WeekDay) {
                container.day = data
                val textView = container.textView
                val withEventsView = container.withEventsView
                val containerBackground = container.container
                textView.text = data.date.dayOfMonth.toString()

                // RangeDate marks days inside the configured range; days outside it are drawn
                // light grey.
                if (container.day.position == WeekDayPosition.RangeDate) {
                    when (data.date) {
                        selectedDate -> {
                            textView.setTextColor(ContextCompat.getColor(context!!, android.R.color.white))
                            containerBackground.setBackgroundResource(R.drawable.calendar_selected_day)
                        }
                        today -> {
                            textView.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
                            containerBackground.background = null
                        }
                        else -> {
                            withEventsView.visibility = View.GONE
                            textView.setTextColor(ContextCompat.getColor(context!!, R.color.grey_default))
                            containerBackground.background = null
                        }
                    }
                } else {
                    textView.setTextColor(ContextCompat.getColor(context!!, R.color.grey_default_light))
                    containerBackground.background = null
                }

                if (viewModel.hasAppointments(data.date)) {
                    withEventsView.visibility = View.VISIBLE
                    if (data.date.isEqual(selectedDate)) {
                        withEventsView.setBackgroundResource(R.drawable.date_has_events_white)
                    } else {
                        withEventsView.setBackgroundResource(R.drawable.calendar_selected_day)
                    }
                } else {
                    withEventsView.visibility = View.GONE
                }
            }
        }

        weekCalendarView.weekScrollListener = {
            updateTitle()
        }

        updateTitle()
        weekCalendarView.scrollToDate(selectedDate)
    }

    /**
     * Builds the header text. In month mode it is the first visible month as "LLLL yyyy" with a
     * capital first letter. In week mode a week inside one month gives "Month Year". A week
     * spanning two months gives "First - Last Year", and if the week also crosses a year boundary,
     * the years are shown as first/last. With no visible month or week it leaves the text
     * unchanged.
     */
    private fun updateTitle() {
        if (!isWeekShown) {
            monthCalendarView.findFirstVisibleMonth()?.yearMonth?.let {
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR, it.year)
                calendar.set(Calendar.MONTH, it.monthValue - 1)
                // Day 1 is set so the Date handed to the formatter lies inside the chosen month.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                binding.monthTextContainer.text =
                    monthModeDateFormatter.format(calendar.time).replaceFirstChar { char ->
                        char.uppercaseChar()
                    }
            }
            return
        }

        val week = weekCalendarView.findFirstVisibleWeek() ?: return
        val firstDate = week.days.first().date
        val lastDate = week.days.last().date
        when {
            firstDate.yearMonth == lastDate.yearMonth -> {
                binding.monthTextContainer.text =
                    firstDate.month.displayText(true).replaceFirstChar { char ->
                        char.uppercaseChar()
                    } + " ${firstDate.year}"
            }
            else -> {
                val firstMonth = firstDate.month.displayText(true).replaceFirstChar { char ->
                    char.uppercaseChar()
                }
                val lastMonth = lastDate.month.displayText(true).replaceFirstChar { char ->
                    char.uppercaseChar()
                }
                binding.monthTextContainer.text = "$firstMonth - $lastMonth"
                if (firstDate.year == lastDate.year) {
                    binding.monthTextContainer.text =
                        binding.monthTextContainer.text.toString() + " ${firstDate.year}"
                } else {
                    binding.monthTextContainer.text =
                        binding.monthTextContainer.text.toString() + " ${firstDate.year}" + "/${lastDate.year}"
                }
            }
        }
    }

    /**
     * Toggles between week strip and month grid. It first scrolls the newly shown calendar to
     * selectedDate and rebinds it, so its cells pick up any selection changed in the other view.
     * It then animates the month grid's height between one week row and the full month over 200
     * ms, and calls updateTitle so the header follows the new mode.
     */
    fun changeCalendarMode() {
        isWeekShown = !isWeekShown
        if (isWeekShown) {
            weekCalendarView.scrollToWeek(selectedDate)
            weekCalendarView.notifyCalendarChanged()
        } else {
            monthCalendarView.scrollToMonth(selectedDate.yearMonth)
            monthCalendarView.notifyCalendarChanged()
        }

        val oneWeekHeight: Int = weekCalendarView.height
        // Month height is the week strip's height times the number of week rows in the first
        // visible month, e.g. 120 px × 6 rows = 720 px. If no month is visible, it is 0.
        val monthHeight: Int =
            oneWeekHeight * (monthCalendarView.findFirstVisibleMonth()?.weekDays ?: listOf()).size
        val heightAnim = if (isWeekShown) {
            ValueAnimator.ofInt(monthHeight, oneWeekHeight)
        } else {
            ValueAnimator.ofInt(oneWeekHeight, monthHeight)
        }
        heightAnim.addUpdateListener { animation ->
            monthCalendarView.updateLayoutParams {
                height = animation.animatedValue as Int
            }
            // Each child is asked to lay out again on every frame, so the rows re-measure against
            // the changing height.
            monthCalendarView.children.forEach { it.requestLayout() }
        }
        heightAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // When collapsing, the month grid stays visible while it shrinks, and only at the end
            // does the week strip take its place. When expanding, the height goes back to
            // WRAP_CONTENT, so months with a different number of rows size themselves.
            override fun onAnimationEnd(animation: Animator) {
                if (isWeekShown) {
                    weekCalendarView.visibility = View.VISIBLE
                    monthCalendarView.visibility = View.INVISIBLE
                } else {
                    monthCalendarView.updateLayoutParams {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            // When expanding, the month grid is shown and the week strip hidden before the grid
            // starts growing.
            override fun onAnimationStart(animation: Animator) {
                if (!isWeekShown) {
                    weekCalendarView.visibility = View.INVISIBLE
                    monthCalendarView.visibility = View.VISIBLE
                }
            }
        })
        heightAnim.duration = 200L
        heightAnim.start()
        updateTitle()
    }

    /**
     * Shows the rating prompt at most once: it needs more than one appointment in the loaded day
     * and no IS_RATED key in Hawk storage. The key is stored before the dialog appears, so
     * dismissing the dialog still counts as rated. Both buttons open their target and then close
     * the dialog.
     */
    private fun showRateDialog(data: List<FullAppointment>) {
        if (data.size > 1) {
            if (!Hawk.contains(IS_RATED)) {
                Hawk.put(IS_RATED, true)
                context?.let { context ->
                    val builder = AlertDialog.Builder(context, R.style.CustomDialog)
                    builder.setView(bindingDialogRate.root)
                    val dialog = builder.create()

                    bindingDialogRate.rateButton.setOnClickListener {
                        openAppInGooglePlay()

                        dialog.dismiss()
                    }

                    bindingDialogRate.problemButton.setOnClickListener {
                        openMailClient()

                        dialog.dismiss()
                    }

                    dialog.show()
                }
            }
        }
    }

    /**
     * Decides whether to show the ad banner. It increments the APP_LAUNCH_COUNT counter in Hawk
     * storage on every call, which happens on each initData, not only on app start. An ad is
     * loaded only once the counter exceeds 2 and the profile has ads switched on. The profile's
     * country list must also be null or empty, contain "all", or contain the lowercase network
     * country code. For example, with the counter at 3, list ["de"] and network country "DE", the
     * ad loads. Every other case hides the banner.
     */
    fun showAds() {
        Log.e("ads", "${Locale.getDefault().country} ${Locale.getDefault().displayLanguage}")
        // The cast needs an attached activity; a null activity makes it throw.
        val tm = activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val countryCodeValue = tm.networkCountryIso
        Log.e("ads", countryCodeValue)

        Hawk.put("APP_LAUNCH_COUNT", Hawk.get<Int>("APP_LAUNCH_COUNT", 0) + 1)

        Log.e("ads", Hawk.get<Int>("APP_LAUNCH_COUNT", 0).toString())

        if (Hawk.get<Int>("APP_LAUNCH_COUNT", 0) > 2) {
            if (viewModel.profile?.isShowAds == true) {
                if (viewModel.profile?.adsCountries.isNullOrEmpty() ||
                    (viewModel.profile?.adsCountries != null && viewModel.profile!!.adsCountries!!.contains(
                        "all"
                    )) ||
                    (viewModel.profile?.adsCountries != null && viewModel.profile!!.adsCountries!!.contains(
                        countryCodeValue.lowercase()
                    ))
                ) {
                    Log.e("ads", "new request")
                    binding.adView.loadAd(viewModel.adRequest)
                    binding.adView.visibility = View.VISIBLE
                } else {
                    binding.adView.visibility = View.GONE
                }
            } else {
                binding.adView.visibility = View.GONE
            }
        } else {
            binding.adView.visibility = View.GONE
        }
    }

    /**
     * Opens a chooser for a plain-text email to support, with a subject made of the trouble text
     * and the quoted app name. Any failure is printed and otherwise ignored.
     */
    private fun openMailClient() {
        try {
            ShareCompat.IntentBuilder.from(activity!!)
                .setType("text/plain")
                .addEmailTo("support@mail.example")
                .setSubject(
                    getString(R.string.app_trouble) + " " + "\"" +
                            getString(R.string.app_name) + "\""
                )
                .setChooserTitle(getString(R.string.mail_client))
                .startChooser()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tries the store app's market: link first and, if no activity handles it, opens the store's
     * web page instead.
     */
    private fun openAppInGooglePlay() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.brarelin.beauty")
                )
            )
        } catch (activityNotFoundException: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.brarelin.beauty")
                )
            )
        }
    }

    /**
     * A details result with RESULT_OK either reloads everything, when the remove flag is set, or
     * fetches the changed appointment by id and patches the list through updateAppointment. A
     * create result with RESULT_OK reloads everything. Cancelled results and other request codes
     * do nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CHANGE_APPOINTMENT_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data?.getBooleanExtra(REMOVE_APPOINTMENT_TAG, false) == true) {
                    initData()
                } else {
                    data?.getStringExtra(CHANGE_APPOINTMENT_TAG)?.let { changedAppointmentId ->
                        viewModel.appointmentRepository.getAppointment(changedAppointmentId)
                            .observe(this, Observer { result ->
                                result?.let {
                                    it.data?.let { entity ->
                                        updateAppointment(entity)
                                    }
                                }
                            })
                    }
                }
            }
        }
        if (requestCode == CREATE_APPOINTMENT_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                initData()
            }
        }
    }

    /**
     * Chooses the smallest refresh for an edited appointment by comparing it with the list item
     * that has the same id. If the day changed (yyyyMMdd differs), initData reloads everything,
     * because the calendar dots may move. If only the time changed (HH:mm differs, e.g. 09:00 to
     * 10:30), refreshServices reloads the day, because the order may change. Otherwise
     * adapter.changeEntity replaces the row in place. A missing item or a null old or new date
     * falls back to refreshServices.
     */
    private fun updateAppointment(fullAppointment: FullAppointment) {
        val oldTimeSdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val oldDateSdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        var changedService: FullAppointment? = null

        for (i in 0 until adapter.data.size) {
            if (adapter.data[i].appointment?.id == fullAppointment.appointment?.id) {
                changedService = adapter.data[i]
                break
            }
        }

        changedService
            ?.appointment
            ?.date
            ?.let {
                fullAppointment.appointment?.date?.let { newDate ->
                    if (oldDateSdf.format(it) != oldDateSdf.format(newDate)) {
                        initData()
                    } else if (oldTimeSdf.format(it) != oldTimeSdf.format(newDate)) {
                        refreshServices()
                    } else {
                        adapter.changeEntity(fullAppointment)
                    }
                } ?: run { refreshServices() }
            } ?: run { refreshServices() }
    }

    /**
     * Holder for one month-grid cell. The binder fills day before any tap can reach it. A tap on a
     * different date of the shown month moves selectedDate, redraws the old and new cells and
     * loads that day. The week strip picks up the change when changeCalendarMode rebinds it.
     */
    inner class DayViewContainer(view: View) : ViewContainer(view) {
        lateinit var day: CalendarDay
        val textView = view.findViewById<TextView>(R.id.exOneDayText)
        val withEventsView = view.findViewById<View>(R.id.withEventsView)
        val container = view.findViewById<LinearLayout>(R.id.container)

        init {
            view.setOnClickListener {
                if (day.position == DayPosition.MonthDate && selectedDate != day.date) {
                    val oldDate = selectedDate
                    selectedDate = day.date
                    monthCalendarView.notifyDateChanged(day.date)
                    if (oldDate != null) {
                        monthCalendarView.notifyDateChanged(oldDate)
                    }

                    retrieveDayServices()
                }
            }
        }

        /**
         * Builds the same local-midnight window as setupTodayDate for the tapped day. The window
         * goes to retrieveServices, and getAppointments keeps it in viewModel.fromDate and toDate, so
         * a refresh repeats the tapped day.
         */
        private fun retrieveDayServices() {
            val todayCalendar = Calendar.getInstance()

            binding.emptyText.text = getString(R.string.empty_day)

            todayCalendar.set(Calendar.YEAR, day.date.year)
            todayCalendar.set(Calendar.MONTH, day.date.monthValue - 1)
            todayCalendar.set(Calendar.DAY_OF_MONTH, day.date.dayOfMonth)
            todayCalendar.set(Calendar.MILLISECOND, 0)
            todayCalendar.set(Calendar.SECOND, 0)
            todayCalendar.set(Calendar.MINUTE, 0)
            todayCalendar.set(Calendar.HOUR_OF_DAY, 0)

            retrieveServices(
                todayCalendar.time.time,
                todayCalendar.time.time + (1000 * 60 * 60 * 24)
            )
        }
    }

    /**
     * Holder for one week-strip cell, with the same tap rules as DayViewContainer. Only RangeDate
     * days can be selected, and the redraw covers only the week strip.
     */
    inner class WeekDayViewContainer(view: View) : ViewContainer(view) {
        lateinit var day: WeekDay
        val textView = view.findViewById<TextView>(R.id.exOneDayText)
        val withEventsView = view.findViewById<View>(R.id.withEventsView)
        val container = view.findViewById<LinearLayout>(R.id.container)

        init {
            view.setOnClickListener {
                if (day.position == WeekDayPosition.RangeDate && selectedDate != day.date) {
                    val oldDate = selectedDate
                    selectedDate = day.date
                    weekCalendarView.notifyDateChanged(day.date)
                    if (oldDate != null) {
                        weekCalendarView.notifyDateChanged(oldDate)
                    }

                    retrieveDayServices()
                }
            }
        }

        /**
         * Same local-midnight, 24-hour window as the month container's loader, built from this
         * container's day and passed to retrieveServices.
         */
        private fun retrieveDayServices() {
            val todayCalendar = Calendar.getInstance()

            binding.emptyText.text = getString(R.string.empty_day)

            todayCalendar.set(Calendar.YEAR, day.date.year)
            todayCalendar.set(Calendar.MONTH, day.date.monthValue - 1)
            todayCalendar.set(Calendar.DAY_OF_MONTH, day.date.dayOfMonth)
            todayCalendar.set(Calendar.MILLISECOND, 0)
            todayCalendar.set(Calendar.SECOND, 0)
            todayCalendar.set(Calendar.MINUTE, 0)
            todayCalendar.set(Calendar.HOUR_OF_DAY, 0)

            retrieveServices(
                todayCalendar.time.time,
                todayCalendar.time.time + (1000 * 60 * 60 * 24)
            )
        }
    }

    companion object {
        fun newInstance(): AppointmentsFragment {
            return AppointmentsFragment()
        }

        /**
         * Returned by findTodayServicePosition when no item falls on today.
         */
        val EMPTY_POSITION = -1
        /**
         * Hawk key whose presence blocks the rating prompt.
         */
        val IS_RATED = "IS_RATED"
        val TAG = "ServicesFragment"
        val CREATE_SERVICE = 123
        /**
         * Request codes 12 and 13 let onActivityResult tell details results from create results.
         */
        val CHANGE_APPOINTMENT_CODE = 12
        val CHANGE_APPOINTMENT_TAG = "CHANGE_APPOINTMENT_TAG"
        /**
         * Intent extra keys read in onActivityResult: the remove flag as a boolean, the changed
         * appointment id as a string.
         */
        val REMOVE_APPOINTMENT_TAG = "REMOVE_APPOINTMENT_TAG"

        val CREATE_APPOINTMENT_CODE = 13
        val CREATE_APPOINTMENT_TAG = "CREATE_APPOINTMENT_TAG"
    }
}
