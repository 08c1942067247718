/*
 * Builds the screen for entering a new expense, with cost, comment, date and a group of category
 * chips, and forwards each edit to an injected AddExpenseViewModel. The view model factory is
 * injected in onCreate, the view model is obtained in onViewCreated, then initViews wires
 * listeners and observers before retrieveEntities rebuilds the chips from the view model's
 * categories. A category created in the bottom sheet comes back as a fragment result, is handed to
 * the view model, and the chips are reloaded. When a save is reported, the expense is returned to
 * the hosting activity with RESULT_OK and the activity finishes.
 */
package com.brarelin.beauty.ui.expense.addExpense

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.brarelin.beauty.R
import com.brarelin.beauty.base.showSnackBar
import com.brarelin.beauty.database.tables.ExpenseCategory
import com.brarelin.beauty.databinding.FragmentAddExpenseBinding
import com.brarelin.beauty.ui.expense.addCategory.AddExpenseCategoryBottomFragment
import dagger.android.support.AndroidSupportInjection
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class AddExpenseFragment : Fragment() {

    private lateinit var binding: FragmentAddExpenseBinding

    /**
     * Shared by the initial date text and the picker callback, so both show the same pattern, such
     * as day 5 of month 3 rendered as "05.03." followed by the four-digit year.
     */
    private val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    companion object {
        val TAG = "AddExpenseFragment"
        // Tag for the "+" chip, kept apart from the tags of real category chips.
        val ADD_CATEGORY_ID = "-1"

        fun newInstance() = AddExpenseFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Set by AndroidSupportInjection in onCreate, which runs before onViewCreated reads it.
     */
    @Inject lateinit var vmFactory: AddExpenseViewModel.Factory
    lateinit var viewModel: AddExpenseViewModel

    /**
     * Each new chip takes the current value as its view id and then increments it. It is never
     * reset, so ids keep growing across reloads and do not repeat within the group.
     */
    var chipIdIterator = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding = FragmentAddExpenseBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the provider returns the same view model while the
        // fragment's store lives.
        viewModel =
            ViewModelProvider(this, vmFactory).get(AddExpenseViewModel::class.java)
        initViews()
        // Runs after initViews, because both need binding and viewModel set.
        retrieveEntities()
    }

    private fun initViews() {
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding.appToolbar.containerToolbar)
            binding.appToolbar.toolbarLayout.title =
                getString(R.string.add_expense_title)
            binding.appToolbar.containerToolbar.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        // Only the displayed text is set to today here; the view model's date changes only through
        // the picker callback.
        binding.dateText.setText(simpleDateFormat.format(Date()))
        binding.costText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit passes the raw text, including an empty string, so parsing and
                // validation stay in the view model.
                viewModel.updateCost(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.commentText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                focusOnView(v)
        }
        binding.costText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                focusOnView(v)
        }
        binding.commentText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateComment(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        viewModel.errorLiveData.observe(this) {
            // Any error message is shown as a snackbar anchored to the save card.
            binding.saveCard.showSnackBar(it)
        }
        // Any emission counts as a finished save: the current viewModel.expense is put under
        // ADDED_EXPENSE and the activity closes with RESULT_OK.
        viewModel.saveExpenseMediator.observe(this) {
            requireActivity().apply {
                val intent = Intent()
                intent.putExtra(AddExpenseActivity.ADDED_EXPENSE, viewModel.expense)
                setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }
        }
        binding.saveCard.setOnClickListener {
            viewModel.saveExpense()
        }

        binding.categoryTitle.setOnClickListener {
            showAddCategoryFragment()
        }
        // Receives the category created in the bottom sheet and reloads the chips
        setFragmentResultListener(AddExpenseCategoryBottomFragment.TAG) { requestKey, bundle ->
            val category: ExpenseCategory? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed overload is used, older versions use the generic one.
                    // Either may yield null, and that null is passed to addNewCategory unchanged.
                    bundle.getParcelable(AddExpenseCategoryBottomFragment.CATEGORY, ExpenseCategory::class.java)
                } else {
                    bundle.getParcelable<ExpenseCategory>(AddExpenseCategoryBottomFragment.CATEGORY)
                }
            viewModel.addNewCategory(category)
            // Rebuilds the chips so that the new category appears.
            retrieveEntities()
        }
        binding.dateText.setOnClickListener {
            showDatePicker()
        }
    }

    private fun focusOnView(view : View) {
        // Collapses the app bar whenever the comment or cost field gains focus.
        binding.appToolbar.containerAppBar.setExpanded(false)
    }

    private fun retrieveEntities() {
        // On data, the group is cleared and refilled from viewModel.categories, not from
        // result.data. An error is only printed.
        viewModel.categoriesState.observe(this) { result ->
            if (result.data != null) {
                binding.categoriesChipGroup.removeAllViews()
                viewModel.categories.forEach {
                    addChip(it)
                }
                binding.categoriesChipGroup.invalidate()
            }
            if (result.error != null) {
                result.error?.printStackTrace()
            }
        }
    }

    /**
     * Builds a "+" chip tagged ADD_CATEGORY_ID that opens the category bottom sheet when tapped.
     */
    private fun addChipCreateCategory() {
        val context = binding.categoriesChipGroup.context
        val chip = Chip(context)
        chip.id = chipIdIterator
        chip.tag = ADD_CATEGORY_ID
        chip.text = "+"
        // Below API 23 only the overload taking a context exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            chip.setTextAppearance(this.context, R.style.ChipTextStyle_Selected)
        } else {
            chip.setTextAppearance(R.style.ChipTextStyle_Selected)
        }
        val chipDrawable = ChipDrawable.createFromAttributes(binding.categoriesChipGroup.context,
            null, 0, R.style.CustomChipChoice)
        chip.isClickable = false
        chip.setChipDrawable(chipDrawable)
        chip.setOnClickListener {
            showAddCategoryFragment()
        }
        binding.categoriesChipGroup.addView(chip)
        chipIdIterator++
    }

    private fun showAddCategoryFragment() {
        // Shown on the activity's fragment manager. If the fragment is not attached, activity is
        // null and nothing opens.
        activity?.supportFragmentManager?.let { manager ->
            AddExpenseCategoryBottomFragment
                .newInstance()
                .show(manager, AddExpenseCategoryBottomFragment.TAG)
        }
    }

    private fun addChip(category : ExpenseCategory) {
        val context = binding.categoriesChipGroup.context
        val chip = Chip(context)
        chip.id = chipIdIterator
        chip.tag = category.id
        chip.text = category.name
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            chip.setTextAppearance(this.context, R.style.ChipTextStyle_Selected)
        } else {
            chip.setTextAppearance(R.style.ChipTextStyle_Selected)
        }
        val chipDrawable = ChipDrawable.createFromAttributes(binding.categoriesChipGroup.context,
            null, 0, R.style.CustomChipChoice)
        chip.setChipDrawable(chipDrawable)
        // Checked when the category id equals the expense's categoryId. It is set before the
        // listener is attached, so a rebuild does not call selectCategory.
        chip.isChecked = viewModel.expense.categoryId == category.id
        chip.setOnCheckedChangeListener { buttonView, isChecked ->
            Log.e("buttonView", "${buttonView.tag} $isChecked")
            // Reports both checking and unchecking, using the tag that holds category.id.
            viewModel.selectCategory(buttonView.tag as String, isChecked)
        }
        binding.categoriesChipGroup.addView(chip)
        chipIdIterator++
    }

    fun showDatePicker() {
        // Starts at the current time, so the picker opens on today rather than on a previously
        // chosen date.
        val cal = Calendar.getInstance()
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            // DatePicker months are zero-based like Calendar.MONTH, so the value is stored
            // directly. The time of day stays at the moment the picker opened.
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            binding.dateText.setText(simpleDateFormat.format(cal.time))
            viewModel.updateDate(cal.time)
        }
        val datePicker = DatePickerDialog(
            requireContext(),
            dateSetListener,
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH)
        )
        // Limits selection to dates up to now, so future days cannot be picked.
        datePicker.datePicker.maxDate = System.currentTimeMillis()
        datePicker.show()
    }

}
