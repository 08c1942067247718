/*
 * Produces the current purchases as observable Results, with the path chosen by the connected
 * flag. When connected, results from a new BillingManager are relayed through a MediatorLiveData
 * and synced into the Profile. Otherwise the purchase stored on the Profile is wrapped at once.
 */
package com.brarelin.beauty.repositories

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.features.BillingManager
import com.brarelin.beauty.models.Profile
import javax.inject.Inject

class BillingRepositoryImpl @Inject constructor() : BillingRepository {
    override fun getCurrentPurchases(activity: Activity, connected: Boolean): MutableLiveData<Result<List<Purchase>>> {
        val data = MediatorLiveData<Result<List<Purchase>>>()
        if (connected) {
            val manager = BillingManager().apply { init(activity) }
            // On each emission, a non-empty list stores its last element on the profile and an
            // empty list clears it. Errors are printed, and the result is forwarded either way.
            data.addSource(manager.getPaidPurchases()) { result ->
                result.data?.let { purchases ->
                    Log.e("BillingRepository", "purchase from google play $purchases")
                    if (purchases.isNotEmpty())
                        Profile.getInstance()?.updateSubscriptionPurchase(purchases.last())
                    else
                        Profile.getInstance()?.updateSubscriptionPurchase(null)
                }
                result.error?.printStackTrace()
                data.value = result
            }
        } else {
            Log.e("BillingRepository", "purchase local")
            val result = Result<List<Purchase>>()
            (Profile.getInstance()?.subscriptionPurchase?.let { purchase -> mutableListOf(purchase) } ?: run { mutableListOf<Purchase>() }).also { result.data = it }
            data.value = result
        }
        return data
    }
}
