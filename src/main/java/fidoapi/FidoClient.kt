/*
 * Callback that the FIDO service calls with a status, and which then settles a Boolean task.
 */
package fidoapi

import android.app.PendingIntent
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.internal.fido.zzr
import com.google.android.gms.tasks.TaskCompletionSource

typealias FidoClient = com.google.android.gms.fido.fido2.Fido2ApiClient

// Fido service callback: completes the task from the returned status.
class TaskCallback(val source: TaskCompletionSource<Boolean>) : zzr {
    /**
     * A successful status sets the task result to true; any other status fails the task with an
     * ApiException.
     */
    override fun zzb(status: Status, intent: PendingIntent?) = TaskUtil.setResultOrApiException(status, true, source)

    /**
     * No binder object backs this callback.
     */
    override fun asBinder() = null
}
