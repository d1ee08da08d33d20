// Stand-in for Google Play Billing (not served): a product the store offers (tests build these).
package com.android.billingclient.api

class ProductDetails(
    val productId: String,
    val productType: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?
) {
    class OneTimePurchaseOfferDetails(val offerToken: String?)
}
