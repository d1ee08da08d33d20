// Stand-in for Firebase Storage's ExponentialBackoffSender (not served): local reads need no retries.
package backoff

import android.content.Context
import appcheck.AppCheckProvider
import auth.AuthTokenProvider

class RetrySender(
    val context: Context?,
    val authProvider: AuthTokenProvider?,
    val appCheckProvider: AppCheckProvider?,
    val maxRetryTimeMillis: Long,
) {
    companion object {
        @JvmStatic
        val shared get() = scheduling.TaskScheduler.downloadExecutor
    }
}
