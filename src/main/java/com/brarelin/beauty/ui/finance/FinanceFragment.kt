/*
 * Shows a year's monthly finance figures, picked with a row of twelve month chips and a year
 * title. onViewCreated gets the view model from the injected factory, builds the chips and
 * listeners, and starts watching the expenses state. Each onStart sets the title, checks the chip
 * for viewModel.selectedMonth, calls initCalendar and reloads statistics. Changing the month or
 * the year and pull-to-refresh all ask getStatistics for a map keyed by current and previous
 * month, and updateStats renders it. The expenses container opens the expenses screen when
 * purchases exist and opens the subscription screen otherwise.
 */
package com.brarelin.beauty.ui.finance

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.android.billingclient.api.Purchase
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brarelin.beauty.R
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.ExpenseWithCategory
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.databinding.FinanceFragmentBinding
import com.brarelin.beauty.network.NetworkUtil
import com.brarelin.beauty.ui.expense.ExpensesActivityContract
import com.brarelin.beauty.ui.expense.ExpensesInput
import com.brarelin.beauty.ui.finance.FinanceViewModel.Companion.CURRENT_MONTH_KEY
import com.brarelin.beauty.ui.finance.FinanceViewModel.Companion.PREVIOUS_MONTH_KEY
import com.brarelin.beauty.ui.finance.income.IncomeBottomFragment
import com.brarelin.beauty.ui.subscriptions.SubsActivityContract
import com.brarelin.beauty.ui.subscriptions.SubsInput
import com.brarelin.beauty.ui.subscriptions.SubsOutput
import com.brarelin.beauty.utils.toMoney
import dagger.android.support.AndroidSupportInjection
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

private const val EXPORT_DATA = 1
private const val IMPORT_DATA = 2

class FinanceFragment : Fragment(), LifecycleOwner {

    /**
     * Assigned in onViewCreated; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FinanceViewModel
    private lateinit var binding: FinanceFragmentBinding

    @Inject
    lateinit var vmFactory: FinanceViewModel.Factory
    /**
     * Screen width in pixels, read again before each scroll calculation so the chip's right-edge
     * offset is measured against the current display.
     */
    private var widthScreen: Int = 0
    /**
     * Next chip id. addChip assigns it and then increments it, so the twelve chips get ids 0..11,
     * which match the zero-based Calendar.MONTH index later passed to changeMonth.
     */
    var chipIdIterator: Int = 0

    /**
     * Starts at 0, the January chip's id, and is used to restore the selection when the chip group
     * reports no checked chip or the same chip again.
     */
    var lastCheckedId = 0

    companion object {
        val TAG = "FinanceFragment"
        fun newInstance(): FinanceFragment {
            return FinanceFragment()
        }
    }

    private val expenseActivityLauncher: ActivityResultLauncher<ExpensesInput> =
        registerForActivityResult(ExpensesActivityContract()) {
        }

    /**
     * Re-shows the paid features only when the subscription screen returns a subscribed result; a
     * null output or an unsubscribed result leaves the current state unchanged.
     */
    private val subscriptionActivityLauncher: ActivityResultLauncher<SubsInput> = registerForActivityResult(
        SubsActivityContract()
    ) { output: SubsOutput? ->
        output?.let {
            if (it.isSubscribed) {
                showPaidFeatures()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before onViewCreated, because vmFactory is needed there to build
        // the view model.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FinanceFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("onViewCreated", "onViewCreated")

        viewModel = ViewModelProviders.of(this, vmFactory)[FinanceViewModel::class.java]

        initViews()
        initStateListeners()
    }

    private fun initStateListeners() {
        viewModel.expensesUiState.observe(this, Observer { list: List<ExpenseWithCategory> ->
            var expensesSum = 0.0
            for (expense in list) {
                // A null expense or a null cost adds 0. For example, costs 100 and 50 give 150.0.
                expensesSum += expense.expense?.cost?.toDouble() ?: 0.0
            }
            var moneyStr = expensesSum.toMoney()
            // Only a nonzero total gets a leading minus, so an empty month shows the plain zero
            // amount.
            if (expensesSum != 0.0) {
                moneyStr = "-$moneyStr"
            }
            initStatTextStyle(binding.expenseValueText, moneyStr, viewModel.profile?.currencySymbol)
        })
    }

    override fun onStart() {
        super.onStart()
        Log.e("onStart", "onStart")
        // Checking the selected month's chip here fires the chip group listener when its id
        // differs from lastCheckedId, and that listener calls changeMonth and loads statistics.
        initCurrentDate()
        viewModel.initCalendar()
        refreshStatistics()
    }

    fun refreshStatistics() {
        // The spinner is cleared at the end of updateStats, whether the result carries data or an
        // error.
        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.getStatistics().observe(
            this,
            Observer { mapResult: Result<Map<String, List<FullAppointment>>> ->
                Log.e("refreshStatistics", "refreshStatistics")
                updateStats(mapResult)
            })
    }

    /**
     * Fills the income, appointment and client blocks from the result map. When data is null, only
     * the error is printed and the spinner stops.
     */
    fun updateStats(mapResult: Result<Map<String, List<FullAppointment>>>) {
        val map: Map<String, List<FullAppointment>>? = mapResult.data
        map?.let {
            // Income, appointment count and distinct clients are all taken from the current month's
            // list, while the previous month's list feeds only the income info. A missing key
            // counts as 0.
            val confirmedSum: Float = viewModel.getRealMoney(map[CURRENT_MONTH_KEY])
            binding.incomeInfo.setText(viewModel.getIncomeInfo(map[CURRENT_MONTH_KEY], map[PREVIOUS_MONTH_KEY]))
            binding.appointmentsInfo.setText(viewModel.getAppointmentsInfo(map[CURRENT_MONTH_KEY]))
            // The new-clients text arrives through its own LiveData. Only non-null data replaces
            // the label, and an error is only printed.
            viewModel.getMonthNewClients(map[CURRENT_MONTH_KEY]).observe(this, Observer { clientsInfoResult: Result<String> ->
                val clients: String? = clientsInfoResult.data
                if (clients != null) {
                    binding.clientsInfo.setText(clients)
                }
                clientsInfoResult.error?.printStackTrace()
            })
            initStatTextStyle(
                binding.incomeValueText,
                confirmedSum.toMoney(),
                viewModel.profile?.currencySymbol
            )
            // The appointment count is formatted with toMoney like the other figures. For example,
            // 7 appointments become 7f before formatting.
            val appointmentsSum: Float = map[CURRENT_MONTH_KEY]?.size?.toFloat() ?: 0f
            initStatTextStyle(binding.appointmentsValueText, appointmentsSum.toMoney(), "")
            // Counts distinct values of each appointment's clients property. For example, three
            // appointments where two share the same clients value give 2.
            val clientsSum = map[CURRENT_MONTH_KEY]?.let { appointments ->
                appointments.distinctBy { it.clients }.size.toFloat()
            } ?: 0f
            initStatTextStyle(
                binding.clientsValueText,
                clientsSum.toMoney(),
                getString(R.string.finance_clients_title)
            )
            Log.e(
                "updateStats",
                "${map[PREVIOUS_MONTH_KEY]?.size} ${map[CURRENT_MONTH_KEY]?.size}"
            )
        }
        mapResult.error?.printStackTrace()
        // Runs outside the null check, so a failed load still stops the refresh indicator.
        binding.swipeRefreshLayout.isRefreshing = false

    }

    private fun initViews() {
        binding.title.setOnClickListener {
            showPickYearFragment()
        }
        initChips()
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshStatistics()
        }
        binding.incomeContainer.setOnClickListener {
            activity?.supportFragmentManager?.let {
                // The bottom sheet receives the view model's current range calendars, so it
                // reflects the month and year selected at tap time.
                IncomeBottomFragment.newInstance(viewModel.fromCalendar, viewModel.toCalendar)
                    .show(it, "IncomeBottomFragment")
            }
        }

        checkPaidFeatures()
    }

    private fun checkPaidFeatures() {
        // Paid features are shown at once and then corrected by the purchase query. A non-empty
        // list keeps them, while an empty list or an error hides them. If both data and error are
        // set, the error branch runs last and wins.
        showPaidFeatures()

        val currentPurchasesLive: MutableLiveData<Result<List<Purchase>>> =
            viewModel.billingRepository.getCurrentPurchases(
                requireActivity(),
                NetworkUtil.isConnected(requireContext())
            )
        currentPurchasesLive.observe(this, Observer { listResult: Result<List<Purchase>> ->
            Log.e("BillingRepository", "checkPaidFeatures")
            listResult.data?.let {
                if (it.isNotEmpty()) {
                    showPaidFeatures()
                } else {
                    hidePaidFeatures()
                }
            }
            listResult.error?.let {
                it.printStackTrace()
                hidePaidFeatures()
            }
        })
    }

    private fun hidePaidFeatures() {
        // Shows the pro label and reroutes the expenses tap to the subscription screen.
        binding.proModeLabel.visibility = View.VISIBLE
        binding.expensesContainer.setOnClickListener {
            subscriptionActivityLauncher.launch(SubsInput())
        }
    }

    fun showPaidFeatures() {
        binding.proModeLabel.visibility = View.GONE
        binding.expensesContainer.setOnClickListener {
            // The range sent to the expenses screen is fromCalendar plus one month up to one
            // second before toCalendar. For example, if toCalendar is midnight on the 1st, the end
            // becomes 23:59:59 of the previous day.
            val fromDate = Calendar.getInstance()
            fromDate.timeInMillis = viewModel.fromCalendar.time.time
            fromDate.add(Calendar.MONTH, 1)

            val toDate = Calendar.getInstance()
            toDate.timeInMillis = viewModel.toCalendar.time.time
            toDate.add(Calendar.SECOND, -1)
            expenseActivityLauncher.launch(
                ExpensesInput(fromDate.time, toDate.time)
            )
        }

    }

    private fun showPickYearFragment() {
        activity?.supportFragmentManager?.let { fragmentManager ->
            val pickFragment = FinanceYearPickFragment.newInstance()
            pickFragment.show(fragmentManager, "FinanceYearPickFragment")
            // The picker's adapter copies this lambda when its view is created, so it is assigned
            // right after show while the dialog transaction is still pending.
            pickFragment.selectYearClick = { selectedYear: Int ->
                Log.e("selectYearClick", selectedYear.toString())
                pickFragment.dismiss()
                initTitle(selectedYear)
                viewModel.changeYear(selectedYear)
                viewModel.getStatistics().observe(
                    this,
                    Observer { mapResult: Result<Map<String, List<FullAppointment>>> ->
                        Log.e("getStatistics", "getStatistics")
                        updateStats(mapResult)
                    })
            }
        }
    }

    private fun initChips() {
        val today = Calendar.getInstance()
        today.add(Calendar.MONTH, 1)
        for (month in 0..11) {
            val monthCalendar = Calendar.getInstance()
            // "LLLL" gives the standalone month name in the default locale.
            val dateFormat: DateFormat = SimpleDateFormat("LLLL", Locale.getDefault())
            monthCalendar[Calendar.MONTH] = month
            // Day 1 keeps the chosen month from rolling over on long days. For example, February
            // set on the 31st would otherwise format as March.
            monthCalendar[Calendar.DAY_OF_MONTH] = 1
            val monthStringName = dateFormat.format(monthCalendar.time)
            Log.e("monthes", "$month - $monthStringName")
            // Capitalises only the first letter, so "JANUARY" or "january" becomes "January".
            addChip(monthStringName.substring(0, 1).uppercase(Locale.getDefault()) + monthStringName.substring(1)
                .lowercase(Locale.getDefault()))
        }
        // A real change to a new chip records it, switches the month and reloads statistics.
        // Unchecking (NO_ID) or reporting the same id re-checks lastCheckedId, so one month always
        // stays selected.
        binding.categoriesChipGroup.setOnCheckedChangeListener { group: ChipGroup, checkedId: Int ->
            if (checkedId != View.NO_ID && lastCheckedId != checkedId) {
                lastCheckedId = checkedId
                // The checked id equals the month index because of how addChip numbers the chips.
                viewModel.changeMonth(checkedId)
                viewModel.getStatistics().observe(
                    this,
                    Observer { mapResult: Result<Map<String, List<FullAppointment>>> ->
                        Log.e("getStatistics", "getStatistics")
                        updateStats(mapResult)
                    })
                val fromDate: Date = viewModel.fromCalendar.time
                val toDate: Date = viewModel.toCalendar.time
                Log.e("Calendar", "$fromDate - $toDate")
            } else {
                group.check(lastCheckedId)
            }
        }
        binding.categoriesChipGroup.invalidate()
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

        widthScreen = displayMetrics.widthPixels
        // Each chip's click scrolls the row by the chip's own width minus the space left to the
        // screen's right edge. For example, width 1080, a global right of 1200 and a chip width of
        // 200 give viewWidth -120, so the row scrolls by 320.
        for (i in 0 until binding.categoriesChipGroup.childCount) {
            binding.categoriesChipGroup.getChildAt(i).setOnClickListener { child ->
                val mrect = Rect()
                child.getGlobalVisibleRect(mrect)
                val mScrollBounds = Rect()
                child.getDrawingRect(mScrollBounds)
                val viewWidth = widthScreen - mrect.right
                binding.scrollView.smoothScrollBy(mScrollBounds.right - viewWidth, 0)
            }
        }
    }

    private fun initCurrentDate() {
        val currentYear: Int = Calendar.getInstance().get(Calendar.YEAR)
        initTitle(currentYear)
        binding.categoriesChipGroup.check(viewModel.selectedMonth)
        // Posting waits for layout, so the checked chip has real bounds before they are measured.
        binding.scrollView.post {
            try {
                val checked: Chip =
                    binding.categoriesChipGroup.findViewById(binding.categoriesChipGroup.checkedChipId)
                val displayMetrics = DisplayMetrics()
                // If the fragment is detached by the time this runs, requireActivity throws
                // IllegalStateException. The catch prints it and records it to Crashlytics.
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                widthScreen = displayMetrics.widthPixels
                val mrect = Rect()
                checked.getGlobalVisibleRect(mrect)
                val mScrollBounds = Rect()
                checked.getDrawingRect(mScrollBounds)
                val viewWidth = widthScreen - mrect.right
                binding.scrollView.smoothScrollBy(mScrollBounds.right - viewWidth, 0)
                Log.e("checked", "true")
            } catch (ex: IllegalStateException) {
                ex.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
    }

    fun initTitle(year: Int) {
        val titleStr: String = getString(R.string.finance)
        val spannableString = SpannableString("$titleStr, $year")
        // Only the title part is doubled in size; the ", year" suffix stays at normal size.
        spannableString.setSpan(
            RelativeSizeSpan(2f),
            0,
            titleStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.title.text = spannableString
    }

    fun initStatTextStyle(textView: TextView, valueText: String, title: String?) {
        val spannableString = SpannableString("$valueText $title")
        // Only the value part is enlarged; the title after the space stays at normal size.
        spannableString.setSpan(
            RelativeSizeSpan(2.0f), 0, valueText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString
    }

    private fun addChip(month: String) {
        val context: Context = binding.categoriesChipGroup.context
        val chip = Chip(context)
        chip.id = chipIdIterator
        chip.tag = month
        chip.text = month
        // The Context overload of setTextAppearance is the one available below API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            chip.setTextAppearance(getContext(), R.style.ChipTextStyle_Finance)
        } else {
            chip.setTextAppearance(R.style.ChipTextStyle_Finance)
        }


        // The chip's background is built from the choice-chip style so every month chip looks the
        // same.
        val chipDrawable =
            ChipDrawable.createFromAttributes(
                binding.categoriesChipGroup.context,
                null,
                0,
                R.style.CustomChipChoice_Finance
            )
        chip.setChipDrawable(chipDrawable)
        binding.categoriesChipGroup.addView(chip)
        // Incremented after addView so the next chip gets the next month index.
        chipIdIterator++
    }
}
