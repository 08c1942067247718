// Stand-in for the billing-ktx coroutine extensions and their result classes, answering from the
// unpaid stand-in BillingClient (offered subscription; owned purchases = BillingClient.ownedPurchases).
package com.android.billingclient.api

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?
)

data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>
)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    ProductDetailsResult(BillingResult.of(BillingClient.BillingResponseCode.OK), offeredProducts(params))

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    PurchasesResult(BillingResult.of(BillingClient.BillingResponseCode.OK), purchasesOf(params))
