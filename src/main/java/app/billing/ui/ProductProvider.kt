/*
 * Forwards a no-argument call to activity method f for kind 0, i for kind 1 and g for any other
 * kind, and returns its result.
 */
package app.billing.ui

import com.seldedex.iap.ui.BillingActivity
import kotlin.jvm.internal.Lambda

internal class ProductProvider internal constructor(
    @JvmField val activity: BillingActivity,
    @JvmField val kind: Int
) : () -> Any?, Lambda<Any?>(0) {
    override fun invoke(): Any? =
        when (kind) {
            0 -> activity.f()
            1 -> activity.i()
            else -> activity.g()
        }
}
