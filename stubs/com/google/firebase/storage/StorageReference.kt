// Stand-in for Firebase Storage's StorageReference (not served): a path inside the local bucket folder.
package com.google.firebase.storage

import android.net.Uri
import callbacks.TaskCallback
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import listing.ListAllContinuation
import listtask.ListPageRunnable
import scheduling.TaskScheduler
import java.io.File

typealias h = StorageReference

class StorageReference(val storage: FirebaseStorage, val path: String) {
    val name: String
        get() = path.substringAfterLast('/')

    val root: StorageReference
        get() = StorageReference(storage, "")

    // The file or folder this reference names, or null when no bucket folder is set.
    val file: File?
        get() = storage.bucketDir?.let { if (path.isEmpty()) it else File(it, path) }

    fun child(pathString: String): StorageReference =
        StorageReference(storage, (path + "/" + pathString).split('/').filter { it.isNotEmpty() }.joinToString("/"))

    val downloadUrl: Task<Uri>
        get() {
            val source = TaskCompletionSource<Uri>()
            TaskScheduler.commandExecutor.execute {
                val f = file
                if (f != null && f.isFile) source.setResult(Uri.fromFile(f))
                else source.setException(StorageException("Object does not exist at location."))
            }
            return source.task
        }

    fun listAll(): Task<ListResult> {
        val completion = TaskCompletionSource<ListResult>()
        val page = TaskCompletionSource<ListResult>()
        TaskScheduler.listExecutor.execute(ListPageRunnable(this, null, page))
        val listAll = ListAllContinuation()
        listAll.reference = this
        listAll.items = mutableListOf()
        listAll.prefixes = mutableListOf()
        listAll.executor = TaskScheduler.listExecutor
        listAll.completion = completion
        page.task.continueWithTask(TaskScheduler.listExecutor, listAll)
        return completion.task
    }

    fun getBytes(maxDownloadSizeBytes: Long): Task<ByteArray> {
        val source = TaskCompletionSource<ByteArray>()
        val task = r_2()
        task.j = this
        task.n = TaskCallback(source, 23)
        task.b.a(null, null, g_2(source))
        task.c.a(null, null, auth.TaskFailureListener(source, 1))
        task.limit = maxDownloadSizeBytes
        if (task.f(2)) TaskScheduler.downloadExecutor.execute(jobs.JobRunnable(task, 10))
        return source.task
    }

    // Shrunk names: a = child, b = getDownloadUrl.
    fun a(pathString: String) = child(pathString)

    fun b() = downloadUrl

    override fun toString() = "gs://local/$path"
}

class StorageException(message: String) : Exception(message)
