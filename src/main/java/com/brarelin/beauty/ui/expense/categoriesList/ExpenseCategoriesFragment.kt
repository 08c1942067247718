/*
 * Shows a list of expense categories with their totals over a date range and lets the user change
 * that range or add an expense. The optional ExpensesInput from the arguments sets the first
 * range, and retrieveEntities observes the view model's result to fill the toolbar total, the
 * empty text and the adapter. A date range picker on the title, a return from the add-expense
 * screen, or an expenses-changed result from a category's detail screen each ask the view model to
 * load again. The view model is created in onViewCreated, so any call that uses it must come after
 * that point.
 */
package com.brarelin.beauty.ui.expense.categoriesList

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.brarelin.beauty.R
import com.brarelin.beauty.databinding.FragmentExpenseCategoriesBinding
import com.brarelin.beauty.ui.expense.ExpensesActivityContract
import com.brarelin.beauty.ui.expense.ExpensesInput
import com.brarelin.beauty.ui.expense.addExpense.AddExpenseActivityContract
import com.brarelin.beauty.ui.expense.expensesList.ExpensesFragment
import com.brarelin.beauty.utils.orEmpty
import com.brarelin.beauty.utils.to0Time
import com.brarelin.beauty.utils.to24Time
import com.brarelin.beauty.utils.toMoney
import dagger.android.support.AndroidSupportInjection
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class ExpenseCategoriesFragment : Fragment() {

    private lateinit var binding: FragmentExpenseCategoriesBinding

    /**
     * Read once, on first use; it is null when newInstance was given null, and then no date is
     * shown and the picker opens with no selection.
     */
    private val params by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ExpensesActivityContract.EXPENSE_PARAMS, ExpensesInput::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<ExpensesInput>(ExpensesActivityContract.EXPENSE_PARAMS)
        }
    }

    @Inject
    lateinit var vmFactory: ExpenseCategoriesViewModel.Factory

    lateinit var viewModel: ExpenseCategoriesViewModel

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started; an empty result means nothing was added and nothing is
     * reloaded.
     */
    private val expenseActivityLauncher = registerForActivityResult(
        AddExpenseActivityContract()
    ) { expense ->
        if (expense.isNotEmpty()) {
            Log.e("test", "added expenses")
            viewModel.getCategoriesWithExpenses()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills vmFactory, which onViewCreated needs to build the view model.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentExpenseCategoriesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before initViews and retrieveEntities, because both reach viewModel.
        viewModel = ViewModelProvider(this, vmFactory)[ExpenseCategoriesViewModel::class.java]
        initViews()
        retrieveEntities()
    }

    val simpleDateFormat = SimpleDateFormat("dd MMMM", Locale.getDefault())

    private fun initViews() {
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.appToolbar.containerToolbar)
        binding.appToolbar.toolbarLayout.title = activity.getString(R.string.expenses)

        binding.appToolbar.containerToolbar.setNavigationOnClickListener {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        binding.categoriesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.categoriesRecyclerView.adapter = adapter

        params?.let {
            showDate(it.fromDate, it.toDate)
        }


        binding.addExpenseButton.setOnClickListener {
            expenseActivityLauncher.launch(Unit)
        }

        binding.dateTitle.setOnClickListener {
            val dateRangePicker: MaterialDatePicker<Pair<Long, Long>> =
                MaterialDatePicker.Builder.dateRangePicker()
                    .setTitleText(getString(R.string.select_dates))
                    .setSelection(Pair(params?.fromDate?.let { pickerDay(it) }, params?.toDate?.let { pickerDay(it) }))
                    .build()

            dateRangePicker.addOnPositiveButtonClickListener {
                // Example: the picker gives UTC midnight of day D; in a UTC-5 zone that instant is
                // still day D-1 locally, so pickedDay first takes day D in UTC and then rebuilds
                // local midnight of D.
                val startTime = to0Time(pickedDay(it.first)) //00:00:000
                // Equal ends mean one day was picked; without this branch the end would be built
                // from the same midnight as the start.
                val endTime = if (it.first != it.second) {
                    to24Time(pickedDay(it.second))
                } else {
                    // a single selected day ends one millisecond before the next midnight
                    val calendar = Calendar.getInstance()
                    calendar.time = to0Time(pickedDay(it.first))
                    calendar.add(Calendar.DATE, 1)
                    calendar.add(Calendar.MILLISECOND, -1)
                    calendar.time
                }
                Log.e(
                    "dates",
                    "$startTime - $endTime"
                )
                // The label is updated at once, while the category totals come back later through
                // the view model.
                showDate(startTime, endTime)
                viewModel.getCategoriesWithExpenses(startTime, endTime)
            }

            dateRangePicker.show(requireActivity().supportFragmentManager, TAG)
        }

    }

    /**
     * The picker gives each day as its UTC midnight; this is the same calendar day at local midnight.
     */
    private fun pickedDay(utcMillis: Long): Date =
        Date.from(Instant.ofEpochMilli(utcMillis).atOffset(ZoneOffset.UTC).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant())

    /**
     * The local calendar day of date as the UTC midnight the picker expects.
     */
    private fun pickerDay(date: Date): Long =
        date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    /**
     * Only the day starts are compared, so times within one day give one label such as "05 March";
     * two different days give "05 March - 09 March".
     */
    internal fun showDate(fromDate: Date, toDate: Date) {

        val start = to0Time(fromDate).time
        val end = to0Time(toDate).time

        if (start == end) {
            binding.dateTitle.text = simpleDateFormat.format(fromDate)
        } else {
            binding.dateTitle.text =
                simpleDateFormat.format(fromDate) + " - " + simpleDateFormat.format(toDate)
        }
    }

    /**
     * A tap on a row passes that row's model to showExpenses.
     */
    private var adapter = CategoriesExpensesRecyclerAdapter(arrayListOf()) {
        showExpenses(it)
    }

    private fun showExpenses(
        categoryUiModel: CategoryUiModel,
    ) {

        // The detail screen is added on top of this one instead of replacing it, and it is put on
        // the back stack so that Back returns to this list.
        requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.slide_in, R.anim.slide_out,
            R.anim.slide_in, R.anim.slide_out
        ).add(
            R.id.fragment_container,
            ExpensesFragment.newInstance(
                input = ExpensesInput(
                    fromDate = viewModel.fromDate.orEmpty(),
                    toDate = viewModel.toDate.orEmpty()
                ),
                categoryId = categoryUiModel.categoryId,
                categoryName = categoryUiModel.name
            ),
            ExpensesFragment.TAG
        ).addToBackStack(ExpensesFragment.TAG).commit()

        // A listener for the same key replaces the earlier one, so opening several categories
        // keeps only one listener; the list is reloaded only when the detail screen reports a
        // change.
        setFragmentResultListener(ExpensesFragment.TAG) { _, bundle ->
            if (bundle.getBoolean(ExpensesFragment.EXPANSES_WERE_CHANGED)) {
                Log.e("test", "removes expenses")
                viewModel.getCategoriesWithExpenses()
            }
        }
    }

    private fun retrieveEntities() {
        viewModel.getCategoriesWithExpenses(
            fromDate = params?.fromDate, toDate = params?.toDate
        ).observe(this) {
            // A null data field skips the UI update, and an error is only printed.
            it.data?.let { data ->
                var totalExpensesCost = 0.0
                data.forEach {
                    totalExpensesCost += it.getCategorySumCost()
                }

                // Example: a total of 150.5 is shown with a leading minus before the money text
                // and the currency symbol; a total of exactly 0.0 has no minus.
                binding.appToolbar.toolbarLayout.title =
                    "${getString(R.string.expenses)} \n${if (totalExpensesCost != 0.0) "-${totalExpensesCost.toMoney()}" else totalExpensesCost.toMoney()} ${viewModel.profile?.currencySymbol}"

                if (data.isNotEmpty()) {
                    binding.emptyText.visibility = View.GONE
                    binding.categoriesRecyclerView.visibility = View.VISIBLE

                    // Categories whose expense list is null or empty are dropped, and the rest are
                    // sorted so the highest cost comes first; each share is computed against the
                    // total of all categories.
                    adapter.data = data.filter { category ->
                        category.expenses?.let {
                            it.size > 0
                        } ?: false
                    }.map { category ->
                        category.mapToUiModel(requireContext(), totalExpensesCost).apply {
                            currencySymbol = viewModel.profile?.currencySymbol ?: ""
                        }
                    }.sortedByDescending { model -> model.cost }
                    // The whole list is replaced, so every row is redrawn.
                    adapter.notifyDataSetChanged()

                } else {
                    binding.emptyText.visibility = View.VISIBLE
                    binding.categoriesRecyclerView.visibility = View.GONE
                }
            }
            it.error?.printStackTrace()
        }
    }

    companion object {

        /**
         * The nullable input is stored under the contract's key and read back lazily by params.
         */
        fun newInstance(
            params: ExpensesInput?,
        ): ExpenseCategoriesFragment {
            return ExpenseCategoriesFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ExpensesActivityContract.EXPENSE_PARAMS, params)
                }
            }
        }

        /**
         * Also used as the tag of the date range picker dialog.
         */
        val TAG = "ExpenseCategoriesFrag"
    }
}
