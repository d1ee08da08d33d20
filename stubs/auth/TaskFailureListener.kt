// Stand-in for Firebase Storage's getBytes failure listener (not served): fails the pending result.
package auth

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskCompletionSource

class TaskFailureListener(val source: TaskCompletionSource<*>, val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        source.trySetException(e)
    }
}
