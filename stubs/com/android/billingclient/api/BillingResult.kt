// Stand-in for Google Play Billing (not served): a response code and its message.
package com.android.billingclient.api

class BillingResult internal constructor(val responseCode: Int, val debugMessage: String) {
    class Builder internal constructor() {
        private var code = 0
        private var msg = ""
        fun setResponseCode(c: Int) = apply { code = c }
        fun setDebugMessage(m: String) = apply { msg = m }
        fun build() = BillingResult(code, msg)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}
