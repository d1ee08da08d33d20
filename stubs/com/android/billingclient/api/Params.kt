// Stand-in for Google Play Billing (not served): request parameters and their builders.
package com.android.billingclient.api

class PendingPurchasesParams internal constructor() {
    class Builder internal constructor() {
        fun enableOneTimeProducts() = this
        fun build() = PendingPurchasesParams()
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryProductDetailsParams internal constructor(val productList: List<Product>) {
    class Product internal constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var id = ""
            private var type = ""
            fun setProductId(s: String) = apply { id = s }
            fun setProductType(s: String) = apply { type = s }
            fun build() = Product(id, type)
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list = emptyList<Product>()
        fun setProductList(l: List<Product>) = apply { list = l }
        fun build() = QueryProductDetailsParams(list)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams internal constructor() {
    class Builder internal constructor() {
        /**
         * The type is dropped here, so a purchase query returns every owned purchase; the real
         * builder keeps it and its build() throws IllegalArgumentException when no type was set.
         */
        fun setProductType(s: String) = this
        fun build() = QueryPurchasesParams()
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class ConsumeParams internal constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token = ""
        fun setPurchaseToken(s: String) = apply { token = s }
        fun build() = ConsumeParams(token)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams internal constructor() {
    class Builder internal constructor() {
        /**
         * The token is dropped here; the real params keep it for getPurchaseToken.
         */
        fun setPurchaseToken(s: String) = this
        fun build() = AcknowledgePurchaseParams()
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class BillingFlowParams internal constructor() {
    class ProductDetailsParams internal constructor() {
        class Builder internal constructor() {
            fun setProductDetails(d: ProductDetails) = this
            fun setOfferToken(s: String) = this
            fun build() = ProductDetailsParams()
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        fun setProductDetailsParamsList(l: List<ProductDetailsParams>) = this
        fun build() = BillingFlowParams()
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}
