// Stand-in for Google Play Billing (not served): the proxy activity whose result the folded internals read.
package com.android.billingclient.api

import android.app.Activity
import android.os.ResultReceiver

class ProxyBillingActivityV2 : Activity() {
    @JvmField var G: ResultReceiver? = null
}
