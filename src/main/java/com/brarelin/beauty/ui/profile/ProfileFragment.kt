/*
 * Shows the profile screen: a fixed list of menu rows drawn by ProfileMenuAdapter, the profile
 * name, and a pro-mode label that appears only when the view model's profile holds a subscription
 * purchase. Tapping a row opens another screen. The settings row goes through an activity-result
 * launcher, so a true result fires onProfileChanged for the host. Dagger fills vmFactory in
 * onCreate, and the view model is obtained only in onViewCreated, so initViews and every click
 * handler rely on that order. Google sign-in, currency updates and the export permission come back
 * through the older request-code callbacks.
 */
package com.brarelin.beauty.ui.profile

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.Purchase
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.brarelin.beauty.R
import com.brarelin.beauty.databinding.ProfileFragmentBinding
import com.brarelin.beauty.network.requests.SignInRequest
import com.brarelin.beauty.ui.clients.list.ClientsActivity
import com.brarelin.beauty.ui.currency.CurrencyActivity
import com.brarelin.beauty.ui.info.InfoActivity
import com.brarelin.beauty.ui.newservice.NewServicesActivity
import com.brarelin.beauty.ui.profile.ProfileMenu.ABOUT_US
import com.brarelin.beauty.ui.profile.ProfileMenu.CLIENTS
import com.brarelin.beauty.ui.profile.ProfileMenu.CURRENCY
import com.brarelin.beauty.ui.profile.ProfileMenu.SERVICES
import com.brarelin.beauty.ui.profile.ProfileMenu.SETTINGS
import com.brarelin.beauty.ui.profile.data.SyncDataActivity
import com.brarelin.beauty.ui.settings.SettingsActivityContract
import com.brarelin.beauty.ui.subscriptions.SubsActivityContract
import com.brarelin.beauty.ui.subscriptions.SubsInput
import com.brarelin.beauty.ui.subscriptions.SubsOutput
import dagger.android.support.AndroidSupportInjection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class ProfileFragment : Fragment() {

    private lateinit var binding: ProfileFragmentBinding

    @Inject
    lateinit var vmFactory: ProfileViewModel.Factory

    lateinit var viewModel: ProfileViewModel

    /**
     * Set by the host and called only when the settings screen reports a change; by default it
     * does nothing.
     */
    var onProfileChanged: () -> Unit = {}

    private val linearLayoutManager = LinearLayoutManager(context)

    /**
     * The click lambda picks a destination from the tapped item's menu kind; any kind other than
     * the three named ones, ABOUT_US included, opens InfoActivity.
     */
    private val adapter: ProfileMenuAdapter =
        ProfileMenuAdapter(data = mutableListOf(), itemClick = {
            when (it.profileMenu) {
                CLIENTS -> startActivity(ClientsActivity.newIntent(context))
                SERVICES -> startActivity(NewServicesActivity.newIntent(context))
                SETTINGS -> {
                    // Goes through the launcher rather than startActivity so that the settings
                    // result reaches the callback below.
                    settingsLauncher.launch(Unit)
                }
                else -> {
                    startActivity(InfoActivity.newIntent(context))
                }
            }
        })

    /**
     * Registered in a property initializer, during fragment construction, because the result API
     * needs registration before the fragment is created. A false result is ignored.
     */
    private val settingsLauncher = registerForActivityResult(SettingsActivityContract()) {
        if (it) {
            Log.e("areSettingsChanged", it.toString())
            onProfileChanged()
        }
    }

    /**
     * The subscriptions screen's output is only logged; no fragment state changes.
     */
    private val subscriptionsLauncher =
        registerForActivityResult(SubsActivityContract()) { output: SubsOutput? ->
            Log.e("subsOutput", output.toString())
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills vmFactory here, and onViewCreated reads it, so this must run first.
        AndroidSupportInjection.inject(this)
    }

    private fun showExportBottomDialog() =
        startActivity(SyncDataActivity.newIntent(requireContext()))


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes while the fragment lives.
        viewModel = ViewModelProviders.of(this, vmFactory).get(ProfileViewModel::class.java)
        initViews()
    }

    private fun initViews() {

        // The rows are rebuilt each time the view is created, and every description starts empty.
        val list = mutableListOf(
            ProfileMenuItem(
                CLIENTS, R.drawable.ic_clients_profile, getString(R.string.clients), ""
            ),
            ProfileMenuItem(
                SERVICES, R.drawable.ic_services_profile, getString(R.string.services_title), ""
            ),
            ProfileMenuItem(
                SETTINGS, R.drawable.ic_settings, getString(R.string.settings), ""
            ),
            ProfileMenuItem(
                ABOUT_US, R.drawable.ic_about_profile, getString(R.string.about), ""
            )
        )
        // The whole list is replaced. No notify call is needed because the adapter is attached to
        // the RecyclerView just after.
        adapter.data = list
        binding.profileMenu.layoutManager = linearLayoutManager
        binding.profileMenu.adapter = adapter
        binding.profileMenu.isNestedScrollingEnabled = true

        // If the profile or its name is null, the title keeps its layout text.
        viewModel.profile?.name?.let {
            binding.title.text = it
        }
        // Visibility is decided once at setup from whether a purchase exists.
        binding.proModeLabel.isVisible =
            viewModel.profile?.subscriptionPurchase != null
        binding.proModeLabel.setOnClickListener {
            // The purchase is read at click time, so the dialog shows whatever the profile holds
            // then.
            showProModeDialog(viewModel.profile?.subscriptionPurchase)
        }

        binding.accountButton.setOnClickListener {
            subscriptionsLauncher.launch(SubsInput())
        }
    }

    /**
     * Does nothing for a null purchase. purchaseTime is epoch milliseconds, formatted as
     * day.month.year in the device locale; for example, day 5 of month 3 renders as 05.03 followed
     * by the four-digit year, and the result fills the subs_info template.
     */
    fun showProModeDialog(purchase: Purchase?) {
        purchase?.let {
            val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            InfoBottomFragment.newInstance(
                String.format(
                    getString(R.string.subs_info),
                    format.format(Date(it.purchaseTime))
                ), getString(android.R.string.ok)
            )
                .show(requireActivity().supportFragmentManager, "InfoBottomFragment")

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For any request code, a result other than OK is only logged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                SIGN_IN_REQUEST -> {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    handleSignInResult(task)
                }
                // currency screen result
                CurrencyActivity.CURRENCY_UPDATED_CODE -> {
                    // The extra holds the new currency text. Every row whose kind is CURRENCY
                    // takes it as its description, and then the whole list is redrawn. If the
                    // extra is missing, the rows are left unchanged.
                    data?.getStringExtra(CurrencyActivity.CURRENCY_UPDATED_TAG)?.let { currency ->
                        adapter.data.filter { it.profileMenu == CURRENCY }
                            .forEach { menuItem ->
                                menuItem.description = currency
                            }
                        adapter.notifyDataSetChanged()

                    }
                }
            }
        } else Log.e(TAG, data?.toString() ?: "хуй")
    }

    private fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed, which sends control to the catch
            // block.
            val account = task.getResult(ApiException::class.java)

            // toString turns a null serverAuthCode or idToken into the text null rather than
            // throwing.
            viewModel.authRepository.signIn(
                SignInRequest(
                    provider = "GOOGLE",
                    authToken = account.serverAuthCode.toString(),
                    token = account.idToken.toString(),
                    firebaseToken = "pososi vmesto tokena",
                )
            ).observe(this) {
                // observe(this) ties the observer to the fragment's lifecycle. Data and error are
                // each handled on their own, and both are only logged.
                it?.data?.let { profile -> Log.e("signIn", profile.toString()) }
                it?.error?.printStackTrace()
            }
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            Log.e(TAG, "signInResult:failed code=" + e.statusCode)
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            EXPORT_DATA
            -> {

                // An empty grantResults array, which the platform sends when the request is
                // cancelled, counts as denied. Only the first permission's result is checked.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                )
                    showExportBottomDialog()
                else Toast.makeText(
                    context,
                    getString(R.string.storage_error),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
    }

    companion object {

        fun newInstance() = ProfileFragment()
        /**
         * Request codes must stay distinct from each other and from
         * CurrencyActivity.CURRENCY_UPDATED_CODE.
         */
        const val EXPORT_DATA = 7
        const val SIGN_IN_REQUEST = 2
        const val TAG = "ProfileFragment"
    }
}
