package callbacks

// WrappedCallback's (value, kind) role: kind 23 is getBytes' stream processor (readAll), and its
// Continuation role serves the auth call.
typealias TaskCallback = app.wrapper.WrappedCallback

// continueWithTask for a TaskCallback, whose then() answers a Task.
@Suppress("UNCHECKED_CAST")
fun com.google.android.gms.tasks.Task<Any?>.continueWithTask(callback: TaskCallback) =
    continueWithTask { callback.then(it) as com.google.android.gms.tasks.Task<Any?> }
