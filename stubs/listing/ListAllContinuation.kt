// Stand-in for Firebase Storage's listAll helper (not served): gathers the pages into one result.
package listing

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.ListResult
import com.google.firebase.storage.StorageReference
import listtask.ListPageRunnable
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
            val page = task.result
            items.addAll(page.b)
            prefixes.addAll(page.prefixes)
            if (page.pageToken != null) {
                val next = TaskCompletionSource<ListResult>()
                executor.execute(ListPageRunnable(reference, page.pageToken, next))
                next.task.continueWithTask(executor, this)
            } else {
                completion.setResult(
                    ListResult(ArrayList(items) as List<StorageReference>, ArrayList(prefixes) as List<StorageReference>, null)
                )
            }
        }
        return Tasks.forResult(null)
    }
}
