// Stand-in for Google Play Billing (not served): a purchase read from the store's JSON and its signature.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)

    val orderId: String? get() = json.optString("orderId").ifEmpty { null }
    val products: List<String>
        get() = json.optJSONArray("productIds")?.let { a -> List(a.length()) { a.getString(it) } }
            ?: listOfNotNull(json.optString("productId").ifEmpty { null })
    // The store's JSON marks a pending purchase with 4; every other value is a completed one.
    val purchaseState: Int
        get() = if (json.optInt("purchaseState", 1) == 4) PurchaseState.PENDING else PurchaseState.PURCHASED
    val isAcknowledged: Boolean get() = json.optBoolean("acknowledged", true)
    val purchaseToken: String get() = json.optString("token", json.optString("purchaseToken"))

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
