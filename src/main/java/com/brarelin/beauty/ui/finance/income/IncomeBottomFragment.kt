/*
 * Shows a bottom sheet with income from services and tips for a date range, comparing the current
 * month with the previous one. newInstance stores the from and to Calendars in the arguments, and
 * onViewCreated reads them back to set the title and request statistics from the view model. The
 * view model is built from the injected factory, so injection in onCreate must run before
 * onViewCreated. Each result the LiveData emits goes to updateIncomeStats, which fills the text
 * views. Once shown, the dialog expands its sheet fully.
 */
package com.brarelin.beauty.ui.finance.income

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brarelin.beauty.R
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.databinding.FragmentIncomeBinding
import com.brarelin.beauty.ui.finance.income.IncomeViewModel.Companion.CURRENT_MONTH_KEY
import com.brarelin.beauty.ui.finance.income.IncomeViewModel.Companion.PREVIOUS_MONTH_KEY
import dagger.android.support.AndroidSupportInjection
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class IncomeBottomFragment : BottomSheetDialogFragment(), LifecycleOwner {

    private lateinit var binding: FragmentIncomeBinding
    /**
     * The pattern "#" has no fraction digits or grouping, so amounts are rounded to whole numbers,
     * e.g. 1234.6f becomes "1235".
     */
    var moneyFormatter = DecimalFormat("#")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        try {
            // The sheet container is only looked up when the dialog is shown, since the listener
            // body runs then and not during this call.
            dialog.setOnShowListener { dialogInterface ->
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                setupFullHeight(bottomSheetDialog)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return dialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // Looks up the Material sheet container by its library id; the cast assumes that view is
        // present in the shown dialog.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)

        // Let the sheet wrap its content and open it fully expanded.
        val layoutParams = bottomSheet.layoutParams
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Reads the display height in pixels and requires the fragment's context to be an Activity;
     * the !! throws if the context is null.
     */
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (this.context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    lateinit var viewModel: IncomeViewModel

    @Inject lateinit var vmFactory: IncomeViewModel.Factory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIncomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Providing with this fragment as owner keeps one view model for the fragment across
        // configuration changes.
        viewModel= ViewModelProvider(this, vmFactory).get(IncomeViewModel::class.java)

        // Without arguments nothing is loaded and the title stays as inflated; both keys must hold
        // Calendars or the casts throw.
        arguments?.let {
            val fromDate = it.getSerializable(FROM_DATE) as Calendar
            initTitle(fromDate)
            // Every emission of the returned LiveData calls updateIncomeStats, so the texts
            // refresh whenever the statistics change.
            viewModel.getStatistics(
                it.getSerializable(FROM_DATE) as Calendar,
                it.getSerializable(TO_DATE) as Calendar
            )
                .observe(this, Observer(this::updateIncomeStats))
        }

        binding.okButton.setOnClickListener {
            this.dismiss()
        }
    }

    /**
     * Copies fromDate so the argument is not changed, then moves one month ahead. For example, 15
     * March gives "April". Calendar.add clamps the day, so 31 January gives a date in February.
     */
    private fun initTitle(fromDate: Calendar) {
        val calendar = Calendar.getInstance()
        calendar.time = fromDate.time
        calendar.add(Calendar.MONTH, 1)

        // "LLLL" is the stand-alone full month name in the device locale.
        val monthNameDF = SimpleDateFormat("LLLL", Locale.getDefault())
        val monthName = monthNameDF.format(calendar.time)

        binding.title.text = String.format(getString(R.string.income_bottom_title), monthName)
    }



    /**
     * Missing keys in the map give null lists, which are passed to the view model as they are.
     */
    private fun updateIncomeStats(result: Result<Map<String, MutableList<FullAppointment>>>) {
        // Nothing is updated while result.data is null.
        result.data?.let {
            val incomeFromServices = viewModel.getServicesMoney(it[CURRENT_MONTH_KEY])

            binding.priceInfo.text = viewModel.getServicesIncomeInfo(it[CURRENT_MONTH_KEY], it[PREVIOUS_MONTH_KEY])

            val tips = viewModel.getTipsMoney(it[CURRENT_MONTH_KEY])
            binding.tipsInfo.text = viewModel.getTipsIncomeInfo(it[CURRENT_MONTH_KEY], it[PREVIOUS_MONTH_KEY])

            initStatTextStyle(binding.priceValueText, incomeFromServices, viewModel.profile?.currencySymbol)
            initStatTextStyle(binding.tipsValueText, tips, viewModel.profile?.currencySymbol)
        }
    }

    /**
     * Builds "<amount> <title>" and draws only the amount at twice the size. For example, 1500f
     * with "$" shows "1500 $" with "1500" enlarged.
     */
    fun initStatTextStyle(textView: TextView, value: Float, title: String?) {
        val moneyStr = moneyFormatter.format(value)
        val toSpan = "$moneyStr " + title
        val sb = SpannableString(toSpan)
        sb.setSpan(RelativeSizeSpan(2f), 0, moneyStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        textView.text = sb
    }

    companion object {
        const val FROM_DATE = "FROM_DATE"
        const val TO_DATE = "TO_DATE"
        const val TAG = "IncomeBottomFragment"

        /**
         * The Calendars go into the arguments, so a recreated fragment reads the same range again.
         */
        fun newInstance(from: Calendar, to: Calendar): IncomeBottomFragment {
            return IncomeBottomFragment().apply {
                arguments = bundleOf(FROM_DATE to from, TO_DATE to to)
            }
        }
    }
}
