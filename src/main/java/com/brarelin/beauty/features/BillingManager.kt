/*
 * Wraps a Play Billing client for one subscription product. init builds the client with a listener
 * that passes each purchase update to acceptPurchase, which acknowledges a purchased but
 * unacknowledged purchase before reporting success. getProductsList and getPaidPurchases each
 * start a connection, run their query on the IO dispatcher and publish a Result into a fresh
 * MutableLiveData. doPurchase only opens the purchase screen, and its outcome comes back through
 * init's listener. init must run first, because every client call is a null-safe call on
 * billingClient.
 */
package com.brarelin.beauty.features

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.google.common.collect.ImmutableList
import com.brarelin.beauty.base.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingManager {
    /**
     * Set by init; while it is null the query methods never set their LiveData and doPurchase
     * publishes null data.
     */
    internal var billingClient: BillingClient? = null
    /**
     * Shared by both query methods, retries included: two getProductsList calls followed by one
     * getPaidPurchases leave it at 3, so that call's disconnect publishes an error without
     * retrying.
     */
    internal var currentAttemptConnection = 0
    internal val attemptConnectionCount = 3

    fun init(
        activity: Activity,
        onPurchaseSuccess: (Purchase) -> Unit = {},
        onPurchaseFailed: (Int) -> Unit = { _ -> }
    ) {
        Log.e("BillingManager", "init")
        billingClient = BillingClient.newBuilder(activity)
            .setListener { billingResult, list ->
                Log.e("setListener", billingResult.responseCode.toString())
                // Only OK with a non-empty list counts as success; any other code, or OK with a
                // null or empty list, is passed to onPurchaseFailed as the raw response code.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null && list.isNotEmpty()) {
                    list.forEach {
                        // Each purchase is handled separately, so the callbacks can fire once per
                        // purchase in a single update.
                        acceptPurchase(
                            purchase = it,
                            onPurchaseSuccess = onPurchaseSuccess,
                            onPurchaseFailed = onPurchaseFailed,
                        )
                    }
                } else {
                    onPurchaseFailed.invoke(billingResult.responseCode)
                }
            }
            .enablePendingPurchases()
            .build()
    }

    /**
     * Only PURCHASED purchases get a callback; pending or other states return without calling
     * either one.
     */
    fun acceptPurchase(
        purchase: Purchase,
        onPurchaseSuccess: (Purchase) -> Unit = {},
        onPurchaseFailed: (Int) -> Unit = { _ -> },
    ) {
        Log.e("acceptPurchase", "orderId = ${purchase.orderId}")
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                // The acknowledge result arrives asynchronously; if billingClient is null, neither
                // callback fires.
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build()) {
                    if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                        Log.e("acceptPurchase", "onPurchaseSuccess")
                        onPurchaseSuccess.invoke(purchase)
                    } else {
                        Log.e("acceptPurchase", "onPurchaseFailed")
                        onPurchaseFailed.invoke(it.responseCode)
                    }
                }
            } else {
                Log.e("acceptPurchase", "isAcknowledged = ${purchase.isAcknowledged}")
                // Already acknowledged purchases report success without another call, so a
                // purchase returned by getPaidPurchases can be passed in again.
                onPurchaseSuccess.invoke(purchase)
            }
        }
    }

    /**
     * The returned LiveData is set once, after setup and the query finish, or never if
     * billingClient is null.
     */
    fun getProductsList(): MutableLiveData<Result<List<ProductDetails>>> {
        // Incremented before connecting, so a retry from onBillingServiceDisconnected sees the
        // raised count.
        ++currentAttemptConnection
        val liveDataSKUList = MutableLiveData<Result<List<ProductDetails>>>()
        val result = Result<List<ProductDetails>>()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    CoroutineScope(Dispatchers.Main).launch {
                        // Queries the single product PRODUCT_ID_ONE_TIME_PRODUCT with
                        // ProductType.SUBS.
                        val skuDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(
                            (ImmutableList.of(
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(PRODUCT_ID_ONE_TIME_PRODUCT)
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build()
                            ))
                        ).build()
                        // The query runs on IO, but the LiveData is assigned back on Main, because
                        // setting value must happen on the main thread.
                        CoroutineScope(Dispatchers.Main).launch {
                            try {
                                withContext(Dispatchers.IO) {
                                    // A client cleared after setup yields null data instead of an
                                    // error.
                                    if (billingClient == null) {
                                        result.setData(null)
                                    } else {
                                        val productDetailsResult = billingClient?.queryProductDetails(
                                            skuDetailsParams
                                        )
                                        // A null productDetailsList also gives null data, so
                                        // observers must check for null as well as for an error.
                                        result.setData(productDetailsResult?.productDetailsList)
                                    }
                                }
                            } catch (ex: Exception) {
                                result.setError(ex)
                            } finally {
                                // finally publishes the result whether the query succeeded or
                                // threw.
                                liveDataSKUList.value = result
                            }
                        }
                    }
                } else {
                    // Setup finished with a non-OK code, so an error is published and no query
                    // runs.
                    result.setError(Exception("Some error with SKU loading"))
                    liveDataSKUList.value = result
                }
            }

            // Retries the connection until attemptConnectionCount is reached
            override fun onBillingServiceDisconnected() {
                // With a limit of 3, the first call sets the counter to 1, a disconnect retries at
                // 2, another retries at 3, and a third disconnect publishes the error.
                if (currentAttemptConnection < attemptConnectionCount) {
                    getProductsList()
                } else {
                    result.setError(Exception("Some error with Billing Service Connection"))
                    liveDataSKUList.value = result
                }
            }
        })

        return liveDataSKUList
    }

    fun doPurchase(
        activity: Activity,
        productDetails: ProductDetails,
        offerToken: String,
    ): MutableLiveData<Result<BillingResult?>> {
        // Completes synchronously: the LiveData holds only the response of launching the flow, not
        // the purchase result.
        val liveDataBillingResult = MutableLiveData<Result<BillingResult?>>()
        val result = Result<BillingResult?>()
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // A null client gives null data rather than an error.
        result.setData(billingClient?.launchBillingFlow(activity, billingFlowParams))
        liveDataBillingResult.value = result
        return liveDataBillingResult
    }

    /**
     * Mirrors getProductsList, but queries the subscriptions the user already owns.
     */
    fun getPaidPurchases(): MutableLiveData<Result<List<Purchase>>> {
        ++currentAttemptConnection
        val livePurchasesList = MutableLiveData<Result<List<Purchase>>>()
        val result = Result<List<Purchase>>()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val params = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                    // Unlike getProductsList, the params are built outside the coroutine, and
                    // there is one launch instead of two nested ones.
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            withContext(Dispatchers.IO) {
                                if (billingClient == null) {
                                    result.setData(null)
                                } else {
                                    val purchases = billingClient?.queryPurchasesAsync(params.build())
                                    // Copies purchasesList into a mutable list; a null response
                                    // gives null data.
                                    result.setData(purchases?.purchasesList?.toMutableList())
                                }
                            }
                        } catch (ex: Exception) {
                            result.setError(ex)
                        } finally {
                            // Assigned on Main after the IO block, whether the query succeeded or
                            // threw.
                            livePurchasesList.value = result
                        }
                    }
                } else {
                    // Uses the same message as the product query, so the text does not tell the
                    // caller which query failed.
                    result.setError(Exception("Some error with SKU loading"))
                    livePurchasesList.value = result
                }
            }

            // Retries the connection until attemptConnectionCount is reached
            override fun onBillingServiceDisconnected() {
                if (currentAttemptConnection < attemptConnectionCount) {
                    // Counts against the same counter as getProductsList.
                    getPaidPurchases()
                } else {
                    result.setError(Exception("Some error with Billing Service Connection"))
                    livePurchasesList.value = result
                }
            }
        })
        return livePurchasesList
    }

    companion object {
        /**
         * The only product id that getProductsList asks for.
         */
        const val PRODUCT_ID_ONE_TIME_PRODUCT = "bbeauty_pro_subs_id"
    }
}
