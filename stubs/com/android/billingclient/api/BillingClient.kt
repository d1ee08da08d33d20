// Stand-in for Google Play Billing (not served): answers as the store does for a user who bought nothing.
// Setup OK; product and purchase queries OK with what the store holds (empty); a purchase flow
// BILLING_UNAVAILABLE. Callbacks come on the main looper. Only a test's own call (offered, owned,
// deliverPurchases) makes a product or a purchase exist.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_ALREADY_OWNED = 7
    }

    object ProductType {
        const val INAPP = "inapp"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(l: PurchasesUpdatedListener) = apply { listener = l }
        fun enablePendingPurchases(params: PendingPurchasesParams) = this
        /**
         * build() succeeds here with no listener set or no enablePendingPurchases call, where the
         * real Play Billing builder throws IllegalArgumentException.
         */
        fun build() = BillingClient(listener)
    }

    var isReady = false
        private set

    fun startConnection(l: BillingClientStateListener) = post {
        isReady = true
        if (this !in live) live += this
        l.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
        live -= this
    }

    private fun answer() = result(if (isReady) BillingResponseCode.OK else BillingResponseCode.SERVICE_DISCONNECTED)

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, l: ProductDetailsResponseListener) = post {
        val found = offered.filter { p -> params.productList.any { it.productId == p.productId && it.productType == p.productType } }
        l.onProductDetailsResponse(answer(), if (isReady) found else emptyList())
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, l: PurchasesResponseListener) = post {
        l.onQueryPurchasesResponse(answer(), if (isReady) owned.toList() else emptyList())
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) = post {
        l.onAcknowledgePurchaseResponse(answer())
    }

    fun consumeAsync(params: ConsumeParams, l: ConsumeResponseListener) = post {
        if (isReady) owned.removeAll { it.purchaseToken == params.purchaseToken }
        l.onConsumeResponse(answer(), params.purchaseToken)
    }

    /** No store app to show a purchase screen: the flow cannot start. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult =
        result(BillingResponseCode.BILLING_UNAVAILABLE, "Google Play Store is not available")

    companion object {
        /** Test hooks: products the store offers, purchases the user owns. Empty unless a test adds. */
        @JvmField val offered = CopyOnWriteArrayList<ProductDetails>()
        @JvmField val owned = CopyOnWriteArrayList<Purchase>()
        private val live = CopyOnWriteArrayList<BillingClient>()

        @JvmStatic fun newBuilder(context: Context) = Builder()

        /** Test hook: the store reports a finished purchase flow to every connected client. */
        @JvmStatic fun deliverPurchases(r: BillingResult, purchases: List<Purchase>?) {
            if (r.responseCode == BillingResponseCode.OK && purchases != null) owned.addAll(purchases)
            live.forEach { c -> post { c.listener?.onPurchasesUpdated(r, purchases?.toMutableList()) } }
        }

        private fun result(code: Int, msg: String = "") =
            BillingResult.newBuilder().setResponseCode(code).setDebugMessage(msg).build()

        private fun post(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post(block)
        }
    }
}
