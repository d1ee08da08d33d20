// Stand-in for Google Play Billing internals (not served): response code of a billing intent, and logging.
package com.google.android.gms.internal.play_billing

import android.content.Intent
import android.util.Log

object zze {
    class Code(@JvmField val a: Int)

    // 6 is BillingResponseCode.ERROR, the answer for an intent that carries no code.
    @JvmStatic fun zzf(intent: Intent?, tag: String) = Code(intent?.extras?.getInt("RESPONSE_CODE", 6) ?: 6)

    @JvmStatic fun zzl(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
