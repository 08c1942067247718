/*
 * Shows the expenses of one category, optionally limited to a date range, and lets the user delete
 * them after a yes/no bottom sheet. newInstance packs the arguments, which are read lazily;
 * onViewCreated creates the view model, then sets up back handling and the list, then observes
 * deletion results and loads the expenses. A delete runs from the adapter click to
 * showDeleteDialog, then through the dialog's fragment result to the view model and the adapter.
 * On back, a result is posted under TAG only if the view model counted a deletion.
 */
package com.brarelin.beauty.ui.expense.expensesList

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarelin.beauty.R
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.tables.Expense
import com.brarelin.beauty.databinding.FragmentExpensesBinding
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.ui.expense.ExpensesActivityContract
import com.brarelin.beauty.ui.expense.ExpensesInput
import com.brarelin.beauty.ui.profile.InfoBottomFragment
import com.brarelin.beauty.utils.toMoney
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ExpensesFragment : Fragment() {

    @Inject
    lateinit var vmFactory: ExpensesViewModel.Factory
    lateinit var viewModel: ExpensesViewModel
    private lateinit var binding: FragmentExpensesBinding
    /**
     * API 33 and later use the typed getParcelable overload and older versions the deprecated one;
     * either way the value is null when there are no arguments or no input was passed.
     */
    val params: ExpensesInput? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ExpensesActivityContract.EXPENSE_PARAMS, ExpensesInput::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<ExpensesInput>(ExpensesActivityContract.EXPENSE_PARAMS)
        }
    }

    val categoryId: String? by lazy { arguments?.getString(CATEGORY_ID) }
    val categoryName: String? by lazy { arguments?.getString(CATEGORY_NAME) }
    /**
     * Built with the fragment, so the currency symbol is read from Profile.instance only once;
     * tapping an item opens the delete confirmation for it.
     */
    private var adapter: ExpensesRecyclerAdapter = ExpensesRecyclerAdapter(
        data = arrayListOf(),
        currencySymbol = Profile.instance?.currencySymbol
    ) {
        showDeleteDialog(it)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills vmFactory, which onViewCreated needs before it can build the view model.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExpensesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model and its deletedCount outlive configuration
        // changes.
        viewModel = ViewModelProvider(this, vmFactory).get(ExpensesViewModel::class.java)
        initViews()
        initStatesListeners()
        retrieveEntities()
    }

    private fun initStatesListeners() {
        viewModel.deleteExpenseState.observe(this) { result ->
            result.data?.apply {
                Log.e("deleteExpenseState", "deleteExpenseState")
                // The item has already been removed from the adapter by the dialog handler, so its
                // remaining size decides between the list and the empty text.
                if (adapter.data.isNotEmpty()) {
                    binding.expensesRecyclerView.visibility = View.VISIBLE
                    binding.emptyText.visibility = View.GONE
                } else {
                    binding.expensesRecyclerView.visibility = View.GONE
                    binding.emptyText.visibility = View.VISIBLE
                }
            }
            result.error?.printStackTrace()
        }
    }

    private fun initViews() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Any deletion means the caller's totals may be stale, so it is told through the
                // fragment result.
                if (viewModel.deletedCount != 0) {
                    setFragmentResult(TAG, bundleOf(EXPANSES_WERE_CHANGED to true))
                }
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
        // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.appToolbar.containerToolbar)
        binding.appToolbar.toolbarLayout.title = categoryName
        // Routes the toolbar arrow through the dispatcher so the same callback, and its result,
        // runs.
        binding.appToolbar.containerToolbar.setNavigationOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }

        binding.expensesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.expensesRecyclerView.adapter = adapter
    }

    private fun retrieveEntities() {
        // Missing params pass null dates straight to the view model.
        viewModel.getExpenses(params?.fromDate, params?.toDate, categoryId)
            .observe(this) { result ->
                result.data?.apply {
                    if (isNotEmpty()) {
                        binding.expensesRecyclerView.visibility = View.VISIBLE
                        binding.emptyText.visibility = View.GONE
                        // Copied into a mutable list because the adapter removes items from it in
                        // place; an empty result leaves the adapter's earlier data untouched.
                        adapter.data = toMutableList()
                        adapter.notifyDataSetChanged()
                    } else {
                        binding.expensesRecyclerView.visibility = View.GONE
                        binding.emptyText.visibility = View.VISIBLE
                    }
                }
                result.error?.printStackTrace()
            }
    }


    fun showDeleteDialog(expense: Expense) {
        val text =
            String.format(getString(R.string.remove_expense), expense.cost?.toMoney())
        val dialog = InfoBottomFragment.newInstance(
            text,
            getString(R.string.yes),
            getString(R.string.no)
        )
        dialog.show(requireActivity().supportFragmentManager, "InfoBottomFragment")
        // The key matches the tag the dialog is shown with. Registering again for the same key
        // replaces the earlier listener, so only the most recently tapped expense is acted on.
        setFragmentResultListener("InfoBottomFragment") { requestKey, bundle ->
                    if (bundle.getBoolean("POSITIVE_CLICK")) viewModel.deleteExpense(expense).also { adapter.removeExpense(expense) }
                    if (bundle.getBoolean("NEGATIVE_CLICK")) Log.e("NEGATIVE_CLICK", "NEGATIVE_CLICK")


        }
    }



    companion object {
        val TAG = "ExpensesFragment"
        val EXPANSES_WERE_CHANGED = "EXPANSES_WERE_CHANGED"
        val CATEGORY_ID = "categoryId"
        val CATEGORY_NAME = "categoryNAME"

        /**
         * categoryId is non-null here, though it is read back as a nullable String.
         */
        fun newInstance(input: ExpensesInput?, categoryId: String, categoryName: String): ExpensesFragment {
            val fragment = ExpensesFragment()
            val bundle = Bundle()
            bundle.putParcelable(ExpensesActivityContract.EXPENSE_PARAMS, input)
            bundle.putString(CATEGORY_ID, categoryId)
            bundle.putString(CATEGORY_NAME, categoryName)
            fragment.arguments = bundle
            return fragment
        }
    }
}
