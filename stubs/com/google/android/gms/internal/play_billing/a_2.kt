// Stand-in for a shrunk helper (not served): the error for a parser configured with post-processors.
package com.google.android.gms.internal.play_billing

object a_2 {
    @JvmStatic fun e(postProcessors: Any?): Throwable = UnsupportedOperationException("Post-processors are not supported")
}
