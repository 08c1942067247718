/*
 * A bottom sheet where the user types a name for a new expense category. Dagger injects the
 * view-model factory in onCreate, and onViewCreated then builds the view model, gates the OK
 * button on non-empty text and sends the name to saveExpenseCategory. It observes
 * saveCategoryMediator for the outcome. A successful result is published as a fragment result
 * under TAG, with the category under CATEGORY, and the sheet hides the keyboard and dismisses
 * itself. An error is only printed.
 */
package com.brarelin.beauty.ui.expense.addCategory

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brarelin.beauty.R
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.base.hideKeyboard
import com.brarelin.beauty.database.tables.ExpenseCategory
import com.brarelin.beauty.databinding.FragmentAddExpenseCategoryBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import androidx.lifecycle.LifecycleOwner

class AddExpenseCategoryBottomFragment : BottomSheetDialogFragment(), LifecycleOwner {

    private lateinit var binding: FragmentAddExpenseCategoryBinding

    lateinit var viewModel: AddExpenseCategoryViewModel

    @Inject
    lateinit var vmFactory: AddExpenseCategoryViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onViewCreated reads vmFactory, or the lateinit
        // access throws.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnDismissListener { hideKeyboard() }
        return dialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog
            .findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from<View>(bottomSheet!!)
        val layoutParams = bottomSheet.layoutParams

        if (layoutParams != null) {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddExpenseCategoryBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment and built by the injected factory, so it
        // survives configuration changes of the sheet.
        viewModel = ViewModelProvider(this, vmFactory)[AddExpenseCategoryViewModel::class.java]

        // Starting disabled keeps an empty name from being submitted before the user types
        // anything.
        binding.okButton.isEnabled = false

        binding.nameText.requestFocus()

        binding.nameText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) = Unit
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                // For example, typing "a" enables the button and deleting back to "" disables it
                // again. Whitespace-only text still counts as non-empty.
                binding.okButton.isEnabled = editable.toString().isNotEmpty()
            }
        })

        binding.okButton.setOnClickListener {
            // The button only starts the save; the sheet reacts to the outcome in the observer
            // below, not here.
            viewModel.saveExpenseCategory(binding.nameText.text.toString())
        }


        // Each emitted result carries data on success or an error. Both are checked independently.
        viewModel.saveCategoryMediator.observe(this) { result ->
            result.data?.let {
                // Whoever registered a fragment result listener for TAG on the same fragment
                // manager receives the saved category under the CATEGORY key.
                setFragmentResult(TAG, bundleOf(CATEGORY to it))
                hideKeyboard()
                dismiss()
            }

            // On failure the sheet stays open with the typed name, so the user can press OK again.
            result.error?.printStackTrace()
        }
    }

    companion object {
        /**
         * TAG serves both as the result key above and as the natural tag for showing this sheet.
         */
        const val TAG = "AddExpenseCategoryBottomFragment"
        const val CATEGORY = "CATEGORY"

        /**
         * Takes no arguments and sets none.
         */
        fun newInstance(): AddExpenseCategoryBottomFragment {
            return AddExpenseCategoryBottomFragment()
        }
    }
}
