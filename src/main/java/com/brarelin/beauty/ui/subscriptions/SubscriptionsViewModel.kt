package com.brarelin.beauty.ui.subscriptions

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.features.BillingManager
import com.brarelin.beauty.models.Profile
import javax.inject.Inject

/**
 * Built through Factory, which supplies the Application.
 */
class SubscriptionsViewModel(val app: Application) : ObservableAndroidViewModel(app) {

    val billingManager = BillingManager()

    val subsListUiState = MediatorLiveData<Result<List<ProductDetails>>>()

    val errorUiState = MutableLiveData<String>()

    /**
     * A base plan offer carries no offer id; the trial and other offers do.
     */
    fun isBaseSubscriptionPlan(offer: ProductDetails.SubscriptionOfferDetails): Boolean =
        offer.offerId == null

    fun isFreePricingPhase(offer: ProductDetails.SubscriptionOfferDetails): Boolean =
        offer.pricingPhases.pricingPhaseList.firstOrNull()?.priceAmountMicros == 0L

    /**
     * Connects billing to the activity and loads the products. Once they are in, the purchases the
     * store reports as owned are accepted; onSubscribed runs for each purchase the store confirms
     * as purchased, whether owned already or bought from this screen.
     */
    fun getSubsInfo(activity: Activity, onSubscribed: () -> Unit) {
        val onPurchaseSuccess: (Purchase) -> Unit = {
            Profile.getInstance()?.updateSubscriptionPurchase(it)
            onSubscribed()
        }
        billingManager.init(activity, onPurchaseSuccess) { code ->
            // A purchase the user cancelled is not an error.
            if (code != BillingClient.BillingResponseCode.USER_CANCELED)
                showPurchaseError(code)
        }
        subsListUiState.addSource(billingManager.getProductsList()) { products ->
            subsListUiState.value = products
            // The connection is up by now, so the owned purchases are asked for on it.
            subsListUiState.addSource(billingManager.getPaidPurchases()) { purchases ->
                purchases.data?.forEach { billingManager.acceptPurchase(it, onPurchaseSuccess) }
                purchases.error?.printStackTrace()
            }
        }
    }

    fun startTrialSubsPurchase(activity: Activity) =
        startPurchase(activity) { isFreePricingPhase(it) }

    fun startBaseSubsPurchase(activity: Activity) =
        startPurchase(activity) { isBaseSubscriptionPlan(it) }

    /**
     * Opens the store's purchase flow for the first loaded offer that fits; the outcome comes back
     * through the listener set in getSubsInfo.
     */
    private fun startPurchase(
        activity: Activity,
        fits: (ProductDetails.SubscriptionOfferDetails) -> Boolean
    ) {
        subsListUiState.value?.data?.forEach { product ->
            product.subscriptionOfferDetails?.firstOrNull(fits)?.let { offer ->
                billingManager.doPurchase(activity, product, offer.offerToken).value?.data?.let {
                    if (it.responseCode != BillingClient.BillingResponseCode.OK)
                        showPurchaseError(it.responseCode)
                }
                return
            }
        }
        errorUiState.value =
            subsListUiState.value?.error?.message ?: "Subscription is not loaded yet"
    }

    private fun showPurchaseError(code: Int) {
        errorUiState.value = "Some error with purchase: $code"
    }

    override fun onCleared() {
        billingManager.billingClient?.endConnection()
    }

    class Factory
    @Inject constructor(
        var application: Application,
    ) : ViewModelProvider.Factory {
        // Always returns a SubscriptionsViewModel whatever modelClass asks for, so the cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = SubscriptionsViewModel(
            application,
        ) as T
    }
}
