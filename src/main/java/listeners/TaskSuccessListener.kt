/*
 * Success listener that passes the task's result straight to fn and drops fn's return value.
 */
package listeners

import com.google.android.gms.tasks.OnSuccessListener

// Hands a task's result to fn.
class TaskSuccessListener<T>(val fn: (Any?) -> Any?, val kind: Int) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        fn(result)
    }
}
