/*
 * Mirrors the billing wrapper's product and purchase streams into read-only state flows for the
 * UI, and starts a purchase flow for a chosen product. In init, three coroutines on viewModelScope
 * collect the wrapper's connection, purchase and product flows. The last two copy each emission
 * into private mutable flows. initiatePurchase checks the connection, builds flow params from the
 * product details and reports a nonzero response code as an ErrorState on the wrapper's
 * purchaseEvents. onCleared calls h on status and then kill on the wrapper.
 */
package app.billing.ui

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingClientWrapper
import app.billing.BillingDataSource
import app.billing.ErrorState
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BillingViewModel(
    @JvmField val billingClientManager: BillingClientWrapper,
    billingDataSource: BillingDataSource
) : ViewModel() {
    private val productsFlow = MutableStateFlow(emptyList<ProductDetails>())
    val products: StateFlow<List<ProductDetails>> = productsFlow

    private val purchasesFlow = MutableStateFlow(emptyList<ProductDetails>())
    val purchases: StateFlow<List<ProductDetails>> = purchasesFlow

    @JvmField val status = billingClientManager.premiumStatusFlow

    init {
        viewModelScope.launch {
            // The empty body discards every connection state, so this collection only runs while
            // viewModelScope is active.
            billingClientManager.connectionStateFlow.collect { }
        }
        viewModelScope.launch {
            billingClientManager.purchasesStateFlow.collect { purchasesFlow.value = it }
        }
        viewModelScope.launch {
            billingClientManager.productsStateFlow.collect { productsFlow.value = it }
        }
    }

    override fun onCleared() {
        Log.d("BillingViewModel", "ViewModel cleared. Ending Billing connection.")
        status.h { }
        billingClientManager.kill()
    }

    fun initiatePurchase(activity: FragmentActivity, productDetails: ProductDetails) {
        val wrapper = billingClientManager
        // When the client is not connected, the method returns before anything is launched, and
        // the only trace is a log warning with no error event.
        if (!wrapper.isConnected()) {
            Log.w(wrapper.tag, "Billing client not connected. Cannot initiatePurchase.")
            return
        }
        Log.d(wrapper.tag, "Launching purchase flow for requested product")
        val productBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
        // An offer token is added only when one-time offer details exist and carry a non-null
        // token. Otherwise the params hold the product details alone.
        if (productDetails.oneTimePurchaseOfferDetails != null) {
            val offerToken = productDetails.oneTimePurchaseOfferDetails!!.offerToken
            if (offerToken != null) {
                productBuilder.setOfferToken(offerToken)
            }
        }
        val product = productBuilder.build()
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(product))
            .build()
        val client = wrapper.billingClient
        val result = client.launchBillingFlow(activity, params)
        // Code 0 counts as success. Any other code is logged and published together with its debug
        // message.
        if (result.responseCode != 0) {
            val msg = "Failed to launch billing flow: " + result.debugMessage
            Log.w(wrapper.tag, msg)
            wrapper.purchaseEvents.g(ErrorState(result.responseCode, result.debugMessage))
        } else {
            Log.d(wrapper.tag, "Purchase flow launched successfully.")
        }
    }
}
