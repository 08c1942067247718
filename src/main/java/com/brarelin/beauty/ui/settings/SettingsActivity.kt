/*
 * Shows a settings menu whose rows open categories, a currency picker, notifications, data sync or
 * an info screen. A picked currency or a successful sync sets the view model's areSettingsUpdated
 * flag. Every exit, whether back press or the toolbar arrow, goes through finishWithResult, which
 * hands that flag back to the caller. onCreate must inject before it builds the view model.
 */
package com.brarelin.beauty.ui.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mukesh.countrypicker.CountryPicker
import com.brarelin.beauty.R
import com.brarelin.beauty.databinding.ActivitySettingsBinding
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.ui.categories.CategoriesActivity
import com.brarelin.beauty.ui.info.InfoActivity
import com.brarelin.beauty.ui.notifications.NotificationsActivity
import com.brarelin.beauty.ui.profile.ProfileMenu
import com.brarelin.beauty.ui.profile.ProfileMenuAdapter
import com.brarelin.beauty.ui.profile.ProfileMenuItem
import com.brarelin.beauty.ui.profile.data.SyncDataContract
import dagger.android.AndroidInjection
import javax.inject.Inject

class SettingsActivity : AppCompatActivity() {

  @Inject
  lateinit var vmFactory : SettingsViewModel.Factory

  lateinit var viewModel : SettingsViewModel

  private lateinit var binding: ActivitySettingsBinding

  /**
   * Null items are ignored, and any menu value not matched below opens InfoActivity.
   */
  private val adapter: ProfileMenuAdapter =
    ProfileMenuAdapter(mutableListOf()) {
      if (it != null) {
        when (it.profileMenu) {

          ProfileMenu.CURRENCY -> openCurrencyBottomDialog()

          ProfileMenu.NOTIFICATIONS ->
            startActivity(Intent(this@SettingsActivity, NotificationsActivity::class.java))

          ProfileMenu.CATEGORIES -> startActivity(
            CategoriesActivity.newIntent(
              this@SettingsActivity,
              isFirstSelection = false
            )
          )

          ProfileMenu.DATA -> syncData.launch(Unit)

          else -> startActivity(InfoActivity.newIntent(this@SettingsActivity))
        }
      }
    }



  /**
   * This is registered as a field initializer so it exists before the activity starts. Only a true
   * result marks the settings as updated; a false or cancelled sync leaves the flag unchanged.
   */
  private val syncData: ActivityResultLauncher<Unit> =
    registerForActivityResult(SyncDataContract()) {
      if (it == true) {
        Log.e("areDataDownloaded", it.toString())
        viewModel.areSettingsUpdated = true
      }
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This fills vmFactory, which the view model lookup below reads; doing it later would hit an
    // uninitialized lateinit.
    AndroidInjection.inject(this)
    binding = ActivitySettingsBinding.inflate(layoutInflater)
    setContentView(binding.root)
    viewModel = ViewModelProvider(this, vmFactory)[SettingsViewModel::class.java]
    initViews()
  }

  /**
   * The picked currency is stored on the Profile singleton, with an empty-string fallback. It is
   * also copied into the currency row, the list is redrawn and the change is flagged.
   */
  private fun openCurrencyBottomDialog() {
    CountryPicker.Builder()
      .with(this@SettingsActivity)
      .listener { country ->
        Profile.getInstance()?.updateCurrencySymbol(country?.currency ?: "")
        adapter.data.filter { data -> data.profileMenu == ProfileMenu.CURRENCY }
          .forEach { data -> data.description = country?.currency }
        adapter.notifyDataSetChanged()
        viewModel.areSettingsUpdated = true
      }.theme(2)
      .build().showBottomSheet(this)
  }

  private fun initViews() {
    // The currency row shows the profile's symbol, which is null when there is no profile.
    adapter.data =
      mutableListOf(
        ProfileMenuItem(
          ProfileMenu.CATEGORIES,
          R.drawable.ic_categories_profile,
          getString(R.string.categories),
          ""
        ),
        ProfileMenuItem(
          ProfileMenu.CURRENCY,
          R.drawable.ic_currency_profile,
          getString(R.string.currency),
          viewModel.profile?.currencySymbol
        ),
        ProfileMenuItem(
          ProfileMenu.NOTIFICATIONS,
          R.drawable.ic_notification_light,
          getString(R.string.notifications),
          ""
        ),
        ProfileMenuItem(
          ProfileMenu.DATA,
          R.drawable.ic_data_profile,
          getString(R.string.data),
          ""
        ),
      )
    binding.menuRecyclerView.layoutManager = LinearLayoutManager(this@SettingsActivity)
    binding.menuRecyclerView.adapter = adapter

    // Enabled from the start, it replaces default back handling so leaving always sets a result.
    val callback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        finishWithResult()
      }
    }
    onBackPressedDispatcher.addCallback(this, callback)

    setSupportActionBar(binding.appToolbar.containerToolbar)

    binding.appToolbar.toolbarLayout.title = getString(R.string.settings)
    // The arrow goes through the dispatcher, so it reaches the same callback.
    binding.appToolbar.containerToolbar.setNavigationOnClickListener {
      onBackPressedDispatcher.onBackPressed()
    }
  }

  /**
   * This always reports RESULT_OK; the boolean extra tells the caller whether anything changed.
   */
  fun finishWithResult() {
    val data = Intent()
    data.putExtra(SettingsActivityContract.ARE_SETTINGS_UPDATED, viewModel.areSettingsUpdated)
    setResult(Activity.RESULT_OK, data)
    finish()
  }
}
