/*
 * Contract for fetching subscription purchases as observable Results, either live or from stored
 * state.
 */
package com.brarelin.beauty.repositories

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.brarelin.beauty.base.Result

interface BillingRepository {
    fun getCurrentPurchases(activity: Activity, connected: Boolean): MutableLiveData<Result<List<Purchase>>>
}
