/*
 * Holds settings state: the Profile singleton, a BillingManager, LiveData for purchase, product
 * list, purchase list and error states, a date range, and the areSettingsUpdated flag that
 * SettingsActivity sets and returns. An injected Factory builds it from the Application for
 * ViewModelProvider.
 */
package com.brarelin.beauty.ui.settings

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.features.BillingManager
import com.brarelin.beauty.models.Profile
import java.util.Date
import javax.inject.Inject

class SettingsViewModel(val app: Application,) : ObservableAndroidViewModel(app) {

  /**
   * Profile.getInstance() runs only on first access, and its result may be null.
   */
  val profile by lazy { Profile.getInstance() }

  val billingManager = BillingManager()

  var purchaseMediator = MediatorLiveData<Result<BillingResult>>()

  var subsListUiState = MediatorLiveData<Result<List<ProductDetails>>>()

  var purchasesListUiState = MediatorLiveData<Result<List<Purchase>>>()

  var fromDate : Date? = null

  var toDate : Date? = null

  var areSettingsUpdated: Boolean = false

  var purchaseUiState: MutableLiveData<Boolean> = MutableLiveData()

  var errorUiState: MutableLiveData<String> = MutableLiveData()

  class Factory
  @Inject constructor(
    var application : Application,
  ) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = SettingsViewModel(
      application,
    ) as T
  }
}
