// Stand-in for Firebase Storage's ListTask (not served): lists the reference's local folder in one page.
package listtask

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.storage.ListResult
import com.google.firebase.storage.StorageReference

class ListPageRunnable(
    val reference: StorageReference,
    val pageToken: String?,
    val source: TaskCompletionSource<ListResult>,
) : Runnable {
    override fun run() {
        // pageToken is ignored here; the whole folder comes back as one page.
        val children = reference.file?.listFiles()?.sortedBy { it.name } ?: emptyList()
        val items = ArrayList(children.filter { it.isFile }.map { reference.child(it.name) })
        val prefixes = ArrayList(children.filter { it.isDirectory }.map { reference.child(it.name) })
        source.setResult(ListResult(items, prefixes))
    }
}
