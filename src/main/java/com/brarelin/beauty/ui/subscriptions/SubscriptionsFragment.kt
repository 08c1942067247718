/*
 * Shows a subscription offer screen: a fixed list of benefits, a toolbar title and an optional
 * trial button built from billing product offers, and two buttons that start purchases through the
 * view model. onCreate injects the view model factory. onViewCreated then creates the view model,
 * wires views and observers, fills the list and shows any info dialog passed in the activity
 * intent. Finally it asks the view model for subscription info, whose callback opens a one-time
 * success dialog. Confirming that dialog sets the activity result to OK with IS_SUBSCRIBED_PARAMS
 * true and closes the screen.
 */
package com.brarelin.beauty.ui.subscriptions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brarelin.beauty.R
import com.brarelin.beauty.base.showSnackBar
import com.brarelin.beauty.databinding.FragmentSubscriptionsBinding
import com.brarelin.beauty.ui.profile.InfoBottomFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SubscriptionsFragment : Fragment() {

    var analytics: FirebaseAnalytics? = null
    /**
     * Set only after the success dialog and its result listener are in place, so a later call does
     * nothing; if showing throws, it stays false and a later call can try again.
     */
    private var isAlreadyDialogShown = false

    @Inject
    lateinit var vmFactory: SubscriptionsViewModel.Factory

    lateinit var viewModel: SubscriptionsViewModel
    /**
     * Starts empty; showData assigns the benefit items.
     */
    private var adapter = SubscriptionsAdapter(mutableListOf()) {

    }

    private lateinit var binding: FragmentSubscriptionsBinding

    /**
     * Read lazily from the hosting activity's intent on first use, which needs the fragment
     * attached because requireActivity throws otherwise; null when the extra is absent. API 33 and
     * later use the typed overload.
     */
    val params: SubsInput? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().intent.getParcelableExtra(
                SubsActivityContract.INPUT,
                SubsInput::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            requireActivity().intent.getParcelableExtra(SubsActivityContract.INPUT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, where the lateinit vmFactory is first read.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSubscriptionsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics = FirebaseAnalytics.getInstance(requireContext())
        analytics?.logEvent("SUBS_SCREEN_VIEW", null)

        viewModel = ViewModelProvider(this, vmFactory)[SubscriptionsViewModel::class.java]
        // initViews runs first so the toolbar shows its default title before the observer
        // overwrites it.
        initViews()
        initUiStates()
        showData()
        showInputInfo()
        viewModel.getSubsInfo(requireActivity()) {
            showSuccessSubscriptionDialog()
        }
    }

    private fun showInputInfo() {
        // No dialog when there are no params or they carry no infoDialogText.
        val infoDialogText = params?.infoDialogText ?: return

        val infoDialog = InfoBottomFragment.newInstance(
            infoDialogText,
            getString(android.R.string.ok)
        )
        infoDialog.show(requireActivity().supportFragmentManager, InfoBottomFragment::class.java.simpleName)
    }

    private fun initUiStates() {
        // For each offer, a base plan sets the title to the product name, the first phase's
        // formatted price, a slash and its period. A free phase shows the trial button, whose text
        // is the trial string filled with the period with a digit, so P1W becomes the day plural
        // for 7. If no base plan is found, the title becomes empty and replaces the default.
        viewModel.subsListUiState.observe(this) { list ->
            list.data?.let { products ->
                // The toolbar shows the last base plan found across all products
                var title = ""
                products.forEach {
                    it.subscriptionOfferDetails?.forEach { offer ->
                        if (viewModel.isBaseSubscriptionPlan(offer)) {
                            title =
                                "${it.name} ${offer.pricingPhases.pricingPhaseList.first().formattedPrice}/${getPeriod(offer.pricingPhases.pricingPhaseList.first().billingPeriod)}"
                        } else if (viewModel.isFreePricingPhase(offer)) {
                            binding.trialSubsButton.visibility = View.VISIBLE
                            binding.trialSubsButton.text = String.format(
                                getString(R.string.trial),
                                getPeriod(offer.pricingPhases.pricingPhaseList.first().billingPeriod, withDigit = true)
                            )
                        }

                        Log.e("product", offer.toString())
                    }
                }
                (requireActivity() as AppCompatActivity).apply {
                    binding.appToolbar.toolbarLayout.title = title
                }
            }
            // Load errors are only printed; messages for the user arrive through errorUiState.
            list.error?.printStackTrace()
        }
        viewModel.errorUiState.observe(this) {
            binding.subsButton.showSnackBar(it)
        }
    }

    fun showSuccessSubscriptionDialog() {
        try {
            Log.e("SubscriptionDialog", "SubscriptionDialog")
            // Skips when detached or when already shown once.
            if (isDetached || isAlreadyDialogShown) {
                return
            }
            val infoDialogText = getString(R.string.success_subs)
            val infoDialog = InfoBottomFragment.newInstance(
                infoDialogText,
                getString(android.R.string.ok),
                isCancelable = false
            )
            infoDialog.show(
                requireActivity().supportFragmentManager,
                InfoBottomFragment::class.java.simpleName
            )
            analytics?.logEvent("SUBS_SUCCESS_DIALOG_VIEW", null)

            // Uses the dialog's tag as the result key. On a bundle with POSITIVE_CLICK true, the
            // activity result is set first and the back press then closes the screen, so the
            // caller receives it.
            setFragmentResultListener(InfoBottomFragment::class.java.simpleName) { _, bundle ->
                if (bundle.getBoolean("POSITIVE_CLICK")) {
                    requireActivity().setResult(
                        AppCompatActivity.RESULT_OK,
                        Intent().apply {
                            putExtra(SubsActivityContract.IS_SUBSCRIBED_PARAMS, true)
                        }
                    )
                    (requireActivity() as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
                }
            }
            isAlreadyDialogShown = true
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure in this path is printed and reported to Crashlytics rather than thrown.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Parses a billing period such as P1Y, P3M, P1W or P5D by dropping the leading P and branching
     * on the last letter. For example, P3M gives the month plural for 3, and P1M without withDigit
     * gives the short month string. A count that does not parse becomes quantity 0. A string
     * matching no suffix is returned without its P.
     */
    private fun getPeriod(billingPeriod: String, withDigit: Boolean = false): String {
        var str = billingPeriod.uppercase().removePrefix("P")

        if (str.endsWith("Y")) {
            return resources.getQuantityString(
                R.plurals.subs_year_plurals,
                str.removeSuffix("Y").toIntOrNull() ?: 0,
                str.removeSuffix("Y").toIntOrNull()
            )
        }

        if (str.endsWith("M")) {
            val months = str.removeSuffix("M").toIntOrNull() ?: 0
            return if (months == 1 && !withDigit) getString(R.string.month_short) else resources.getQuantityString(
                R.plurals.subs_month_plurals,
                months,
                months
            )
        }

        if (str.endsWith("W")) {
            // Weeks are turned into days so only the day plural is needed: 2W gives 14.
            val days = (str.removeSuffix("W").toIntOrNull() ?: 0) * 7
            return resources.getQuantityString(
                R.plurals.subs_day_plurals,
                days,
                days
            )
        }

        if (str.endsWith("D")) {
            return resources.getQuantityString(
                R.plurals.subs_day_plurals,
                str.removeSuffix("D").toIntOrNull() ?: 0,
                str.removeSuffix("D").toIntOrNull()
            )
        }

        return str
    }

    private fun showData() {
        val title1 = getString(R.string.expenses)
        val desc1 = getString(R.string.expenses_subs_description)
        val title2 = getString(R.string.subs_item_title_1)
        val desc2 = getString(R.string.subs_item_description_1)
        val title3 = getString(R.string.subs_item_title_2)
        val desc3 = getString(R.string.subs_item_description_2)

        // Three fixed benefit rows, each with the check icon and false as the last argument.
        val data = mutableListOf(
            SubsItem(R.drawable.ic_check, title1, desc1, false),
            SubsItem(R.drawable.ic_check, title2, desc2, false),
            SubsItem(R.drawable.ic_check, title3, desc3, false),
        )

        adapter.data = data
    }

    private fun initViews() {
        val activity = requireActivity() as AppCompatActivity
        // Makes the included toolbar the activity's action bar so its navigation icon handles
        // back.
        activity.setSupportActionBar(binding.appToolbar.containerToolbar)

        binding.appToolbar.toolbarLayout.title = activity.getString(R.string.bbeauty_pro)

        binding.appToolbar.containerToolbar.setNavigationOnClickListener {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        binding.categoriesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.categoriesRecyclerView.adapter = adapter

        binding.trialSubsButton.setOnClickListener {
            analytics?.logEvent("SUBS_TRIAL_CLICK", null)
            // Both purchase buttons log their click and pass the activity, which the view model
            // uses to start the purchase.
            viewModel.startTrialSubsPurchase(requireActivity())
        }
        binding.subsButton.setOnClickListener {
            analytics?.logEvent("SUBS_REGULAR_CLICK", null)
            viewModel.startBaseSubsPurchase(requireActivity())
        }
    }

    companion object {
        val TAG = "SubscriptionsFragment"

        fun newInstance() = SubscriptionsFragment()
    }
}
