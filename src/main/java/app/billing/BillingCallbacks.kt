/*
 * Feeds Play Billing query answers into BillingClientWrapper's state. Product answers fill the
 * coffee or premium list by kind and are merged into one map by product id. Purchase answers
 * replace the purchase list and then go through onPurchasesUpdated. Answers without an OK code
 * change nothing.
 */
package app.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * The wrapper's query listeners. kind 0: owned purchases, run through the purchase handling;
 * 2: the coffee products; 3: the full-stack product.
 */
class BillingCallbacks(private val wrapper: BillingClientWrapper, private val kind: Int) :
    ProductDetailsResponseListener, PurchasesResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        if (billingResult.responseCode != BillingResponseCode.OK) return
        if (kind == 2) {
            wrapper._productsState.value = productDetailsList
        } else {
            // Every kind other than 2 lands here, not only 3.
            wrapper._premiumDetailsState.value = productDetailsList
        }
        // Adding maps keeps earlier ids and replaces equal ones: a map holding a, plus an answer
        // holding a and b, ends with the answer's a and b.
        wrapper._productDetailsState.value += productDetailsList.associateBy { it.productId }
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        if (billingResult.responseCode != BillingResponseCode.OK) return
        wrapper._purchasesState.value = purchases
        // toMutableList passes a copy, so changes made in onPurchasesUpdated leave the list in
        // _purchasesState as it was.
        wrapper.onPurchasesUpdated(billingResult, purchases.toMutableList())
    }
}

/** A failure as a purchase event. */
fun ErrorState(code: Int, message: String): BillingClientWrapper.PurchaseEvent =
    BillingClientWrapper.PurchaseEvent.ErrorState(
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()
    )
