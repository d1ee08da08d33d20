// Stand-in for Google Play Billing's Kotlin extensions (not served): consume as a suspend call.
package com.android.billingclient.api

import app.toolbar.ToolbarMenuListener
import kotlinx.coroutines.CompletableDeferred

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult {
    val deferred = CompletableDeferred<ConsumeResult>()
    consumeAsync(params) { r, t -> ToolbarMenuListener(deferred).onResponse(r, t) }
    return deferred.await()
}
