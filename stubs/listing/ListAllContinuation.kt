// Stand-in for Firebase Storage's listAll helper (not served): gathers the listed page into the result.
package listing

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.ListResult
import com.google.firebase.storage.StorageReference
import java.util.concurrent.Executor

class ListAllContinuation : Continuation<ListResult, Task<Void?>> {
    lateinit var reference: StorageReference
    lateinit var items: MutableList<Any?>
    lateinit var prefixes: MutableList<Any?>
    lateinit var executor: Executor
    lateinit var completion: TaskCompletionSource<ListResult>

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<ListResult>): Task<Void?> {
        if (!task.isSuccessful) {
            completion.setException(task.exception!!)
        } else {
            items.addAll(task.result.b)
            prefixes.addAll(task.result.prefixes)
            // This completes after one page; the real listAll asks for further pages while a page
            // token remains.
            completion.setResult(ListResult(ArrayList(items) as List<StorageReference>, ArrayList(prefixes) as List<StorageReference>))
        }
        return Tasks.forResult(null)
    }
}
