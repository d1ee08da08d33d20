/*
 * Connects to Google Play Billing, loads the details of the coffee and full-stack products, and
 * turns purchase results into observable state. Construction builds the client and starts the
 * connection. A successful setup triggers the product and purchase queries, whose answers come
 * back through BillingCallbacks instances. Each purchase update first passes a signature check
 * against a public key rebuilt from PublicKeyStore; after that the premium product is acknowledged
 * and the coffee products are consumed. Results flow out through the StateFlow and LiveData pairs,
 * and every true premium value is also written to billingDataSource.
 */
package app.billing

import android.content.Context
import android.util.Base64
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.catalog.ProductCatalog
import app.security.SignatureVerifier
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlin.experimental.xor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Serves as both the connection listener and the purchase listener for the client it builds, so
 * every billing callback lands on this instance.
 */
class BillingClientWrapper(
    context: Context,
    private val productCatalog: ProductCatalog,
    private val billingDataSource: BillingDataSource
) : BillingClientStateListener, PurchasesUpdatedListener {

    /**
     * Built once in init and kept for the wrapper's lifetime; kill ends its connection.
     */
    lateinit var billingClient: BillingClient
    /**
     * Written only by the setup result and by kill; while it is false, queryForProducts sends
     * nothing and schedules a retry instead.
     */
    private var connected = false

    /**
     * Runs on the main dispatcher; SupervisorJob means a failing child, such as a consume call,
     * does not cancel the premium collector or other launched work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // State Management
    internal val _connectionState = MutableStateFlow(false)
    val connectionState: StateFlow<Boolean> = _connectionState.asStateFlow()

    internal val _productDetailsState = MutableStateFlow<Map<String, ProductDetails>>(emptyMap())

    /**
     * Starts false, and this class only ever sets it to true.
     */
    internal val _premiumStatus = MutableLiveData(false)
    val premiumStatus: LiveData<Boolean> = _premiumStatus

    internal val _purchasesState = MutableStateFlow<List<Purchase>>(emptyList())
    val purchasesState: StateFlow<List<Purchase>> = _purchasesState

    internal val _productsState = MutableStateFlow<List<ProductDetails>>(emptyList())
    val productsState: StateFlow<List<ProductDetails>> = _productsState

    /**
     * Holds no value until the first purchase outcome; as LiveData, a late observer receives only
     * the latest event.
     */
    internal val _purchaseEvents = MutableLiveData<PurchaseEvent>()
    val purchaseEvents get() = _purchaseEvents

    // The full-stack product's details
    internal val _premiumDetailsState = MutableStateFlow<List<ProductDetails>>(emptyList())
    /**
     * Exposes the _premiumDetailsState list of ProductDetails, not Purchase objects.
     */
    val purchasesStateFlow: StateFlow<List<ProductDetails>> = _premiumDetailsState

    /**
     * These three return the same objects as premiumStatus, connectionState and productsState;
     * premiumStatusFlow is a LiveData, not a Flow.
     */
    val premiumStatusFlow get() = premiumStatus
    val connectionStateFlow get() = connectionState
    val productsStateFlow get() = productsState

    // Pending purchases
    internal val _pendingState = MutableStateFlow<List<Purchase>>(emptyList())

    val tag = BillingClientWrapper::class.java.simpleName

    init {
        Log.d(tag, "Initializing BillingClientWrapper...")
        // Pending purchases are enabled for one-time products, so deferred payments of these
        // in-app products arrive in the PENDING state handled in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()


        // The connection starts only after the client exists, because startConnection reads
        // isReady and passes this wrapper as listener; the collector below runs for the scope's
        // lifetime and writes only true values, so this class never clears a saved premium flag.
        startConnection()
        // Premium is kept in the billing DataStore, which the ads read.
        scope.launch { premiumStatus.asFlow().collect { if (it) billingDataSource.savePremium(true) } }
    }

    /**
     * Reports the flag left by the last setup result or kill, not the client's live isReady state.
     */
    fun isConnected() = connected

    fun queryPurchases() = queryForPurchases()

    /**
     * Ends the connection and clears both connection flags; the coroutine scope itself stays
     * active.
     */
    fun kill() {
        billingClient.endConnection()
        connected = false
        _connectionState.value = false
    }

    private fun startConnection() {
        Log.d(tag, "Attempting to start Billing connection...")
        // When the client is already ready no setup callback will come, so the connected-state
        // work runs inline; otherwise onBillingSetupFinished continues it asynchronously.
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        } else {
            Log.d(tag, "BillingClient is already connected.")
            _connectionState.value = true
            queryForProducts()
            queryForPurchases()
        }
    }
    /**
     * Only an OK code marks the wrapper connected and starts the two queries; any other code
     * clears both flags and logs.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d(
            tag,
            "onBillingSetupFinished. Response code: ${billingResult.responseCode} (${billingResult.debugMessage})"
        )
        if (billingResult.responseCode == BillingResponseCode.OK) {
            connected = true
            _connectionState.value = true
            queryForProducts()
            queryForPurchases()
        } else {
            connected = false
            _connectionState.value = false
            Log.e(tag, "Billing connection failed: ${billingResult.debugMessage}")
        }
    }

    /**
     * Sends two separate detail queries, one for the two coffee products and one for the
     * full-stack product, each answered through its own BillingCallbacks instance.
     */
    private fun queryForProducts() {
        // With no completed setup nothing is queried; the retry calls startConnection after its
        // delay, and a successful setup comes back here.
        if (!connected) {
            Log.w(tag, "Billing client not connected. Cannot query products.")
            scope.launch { retryConnection() }
            return
        }

        Log.d(tag, "Querying product details forProductIds")

        // one-time products
        val otpParams = QueryProductDetailsParams.newBuilder().setProductList(
            listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("dsm_buy_me_coffee")
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build(),
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("dsm_buy_me_coffee_large")
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        ).build()

        // Returns at once and the answer arrives later on the callback, so the second query is
        // sent without waiting for the first.
        billingClient.queryProductDetailsAsync(otpParams, BillingCallbacks(this, 2))

        // Premium feature
        val consumableProduct = QueryProductDetailsParams.newBuilder().setProductList(
            listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("dsm_full_stack_access")
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        ).build()

        billingClient.queryProductDetailsAsync(consumableProduct,
            BillingCallbacks(this, 3)
        )
    }

    /**
     * Asks only for in-app purchases, matching the product types queried above; it runs after
     * setup, on ITEM_ALREADY_OWNED and through queryPurchases.
     */
    private fun queryForPurchases() {
        val inAppParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        billingClient.queryPurchasesAsync(inAppParams, BillingCallbacks(this, 0))
    }

    /**
     * Each purchase in the list is handled on its own, so a failed signature skips only that
     * purchase.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        Log.d(
            tag,
            "onPurchasesUpdated. Response code: ${billingResult.responseCode} (${billingResult.debugMessage}), Purchases: ${purchases?.size ?: 0}"
        )
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                // An OK code with an empty or null list is only logged and emits no event.
                if (purchases.isNullOrEmpty()) {
                    Log.w(tag, "onPurchasesUpdated: OK response code but null purchases list.")
                } else {
                    Log.d(tag, "Purchase successful. Processing ${purchases.size} purchases.")
                    purchases.forEach { purchase: Purchase ->
                        Log.d(
                            tag,
                            "Handling purchase: OrderId=${purchase.orderId}, Products=${purchase.products}, State=${purchase.purchaseState}, Ack=${purchase.isAcknowledged}"
                        )
                        // This check runs before any acknowledge or consume, so a purchase that
                        // fails it never changes premium state.
                        if (!verifySignature(purchase)) {
                            Log.e(
                                tag,
                                "Invalid purchase signature. Ignoring purchase: ${purchase.orderId}"
                            )
                            return@forEach
                        }

                        when (purchase.purchaseState) {
                            Purchase.PurchaseState.PURCHASED -> {
                                // Example: products [dsm_full_stack_access] give isPremium true
                                // and the acknowledge path; [dsm_buy_me_coffee_large] gives
                                // isConsumable true and a consume; a purchase holding neither
                                // product falls through with no action.
                                val isPremium =
                                    purchase.products.contains("dsm_full_stack_access")
                                val isConsumable =
                                    purchase.products.any { it == "dsm_buy_me_coffee" || it == "dsm_buy_me_coffee_large" }

                                if (isPremium) {
                                    Log.i(tag, "Premium upgrade purchased: ${purchase.orderId}")
                                    // An unacknowledged premium purchase gets its success event
                                    // only from the acknowledge callback; an already acknowledged
                                    // one is reported here directly.
                                    if (!purchase.isAcknowledged) {
                                        acknowledgePurchase(purchase)
                                    } else {

                                        _purchaseEvents.value = PurchaseEvent.SuccessState(purchase)
                                        _premiumStatus.value = true
                                        Log.d(
                                            tag,
                                            "Premium purchase ${purchase.orderId} already acknowledged."
                                        )
                                    }
                                } else if (isConsumable) {
                                    Log.i(tag, "Consumable purchased: ${purchase.orderId}")
                                    Log.d(
                                        tag,
                                        "Consuming purchase: ${purchase.orderId}"
                                    )

                                    val consumeParams = ConsumeParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken)
                                        .build()


                                    // Consuming lets the same coffee product be bought again; the
                                    // suspend call runs in the scope, and this branch emits no
                                    // purchase event.
                                    scope.launch {
                                        billingClient.consumePurchase(consumeParams)
                                    }

                                }
                            }

                            Purchase.PurchaseState.PENDING -> {
                                Log.i(
                                    tag,
                                    "Purchase is pending: ${purchase.orderId}. Needs external action (e.g., complete payment)."
                                )
                                // A pending purchase is neither acknowledged nor consumed here; it
                                // reaches those paths only when a later update delivers it as
                                // PURCHASED.
                                _purchaseEvents.value = PurchaseEvent.PendingState(purchase)
                            }


                            Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                                Log.w(
                                    tag,
                                    "Purchase ${purchase.orderId} in UNSPECIFIED state."
                                )
                            }
                        }
                    }
                }
            }

            // Cancellation emits CancelledState and changes no flags.
            BillingResponseCode.USER_CANCELED -> {
                Log.i(tag, "User cancelled the purchase flow.")
                _purchaseEvents.value = PurchaseEvent.CancelledState
            }

            BillingResponseCode.ITEM_ALREADY_OWNED -> { // Error response (7)
                Log.w(tag, "Item already owned.")
                // The premium flag is not set on this code; it waits on the purchase query.
                queryForPurchases() // Refresh state
            }

            else -> {
                // Any other code is only logged and emits no event.
                Log.e(tag, "Purchase failed or error occurred: ${billingResult.debugMessage}")

            }
        }
    }


    /**
     * Acknowledges only the premium product; the flag and the success event are set inside the
     * asynchronous callback, not when this method returns.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        val isPremium = purchase.products.contains("dsm_full_stack_access")
        if (!isPremium) { // Only the premium product is acknowledged here
            Log.w(
                tag,
                "Attempted to acknowledge non-premium purchase: ${purchase.orderId}, Products=${purchase.products}. Skipping."
            )
            return
        }

        // For an already acknowledged purchase the flag is set without contacting the server; the
        // !! holds because _premiumStatus is created with false and is only ever set to true.
        if (purchase.isAcknowledged) {
            Log.d(
                tag,
                "Purchase ${purchase.orderId} is already acknowledged locally. Skipping redundant call."
            )
            // Make sure the premium flag is set
            if (!_premiumStatus.value!!) _premiumStatus.value = true
            return // Avoid redundant server call
        }

        Log.d(
            tag,
            "Acknowledging premium purchase: ${purchase.orderId}"
        )
        val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(
                purchase.purchaseToken
            )
            .build()

        // OK sets both the flag and SuccessState, ITEM_ALREADY_OWNED sets only the flag, and any
        // other code changes nothing.
        billingClient.acknowledgePurchase(acknowledgeParams) { result: BillingResult ->
            when (result.responseCode) {
                BillingResponseCode.OK -> {


                    _premiumStatus.value = true
                    _purchaseEvents.value = PurchaseEvent.SuccessState(purchase)
                }


                BillingResponseCode.ITEM_ALREADY_OWNED -> {

                    if (_premiumStatus.value == false) _premiumStatus.value = true
                }
            }
        }
    }

    /**
     * Rebuilds the public key by Base64-decoding each part, XOR-ing it with PublicKeyStore.xorKey
     * and appending the UTF-8 text in order, then passes it with the purchase JSON and signature
     * to SignatureVerifier.
     */
    private fun verifySignature(purchase: Purchase): Boolean {
        // The public key is composed at runtime from obfuscated parts
        val sb = StringBuilder()
        // A decoding failure becomes a SecurityException that onPurchasesUpdated does not catch,
        // so it ends processing of that whole update instead of returning false.
        try {
            for (part in PublicKeyStore.encodedKeyParts) {
                val obfuscatedPart = Base64.decode(part, Base64.DEFAULT)
                sb.append(String(obfuscatedPart.xorBytes(PublicKeyStore.xorKey), StandardCharsets.UTF_8))
            }
        } catch (e: Exception) {
            throw SecurityException("Failed to de-obfuscate IAP public key. Potential tampering or configuration error.", e)
        }

        val reconstructedKey = sb.toString()

        // A missing prefix is only logged; verification still runs with the key as built.
        if (!reconstructedKey.contains("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8A")) { // Check a generic part of the key
            Log.w("BillingSecurity", "Reconstructed key does not seem to be a valid Play Store public key format.")
        }

        // Only IOException maps to false; other exceptions from SignatureVerifier propagate to the
        // caller.
        return try {
            SignatureVerifier.verifyPurchase(reconstructedKey, purchase.originalJson, purchase.signature)
        } catch (e: IOException) {
            Log.e(tag, "Signature verification failed: ${e.message}")
            false
        }
    }

    /**
     * connected is checked only once, now; after 5000 ms startConnection runs even if a setup
     * finished in between, and then its isReady branch queries again.
     */
    private fun retryConnection() {
        // Only retry while not connected
        if (!connected) {
            Log.d(tag, "Retrying connection in 5 seconds...")
            scope.launch {
                delay(5000)
                startConnection()
            }
        }
    }

    override fun onBillingServiceDisconnected() {
    }

    // Define a sealed class for purchase events
    sealed class PurchaseEvent {
        data class SuccessState(val purchase: Purchase) : PurchaseEvent()
        data class PendingState(val purchase: Purchase) : PurchaseEvent()
        data class ErrorState(val response: BillingResult) : PurchaseEvent()
        object CancelledState : PurchaseEvent()
    }

    // Extension function to de-obfuscate (simple XOR)
    private fun ByteArray.xorBytes(key: ByteArray): ByteArray {
        // An empty key would make index % key.size divide by zero, so it is rejected first.
        require(key.isNotEmpty()) { "XOR key cannot be empty." }
        // The key repeats over the input: with a 4-byte key, the byte at index 4 is XOR-ed with
        // key[0].
        return this.mapIndexed { index: Int, byte: Byte ->
            byte xor key[index % key.size]
        }.toByteArray()
    }
}
