// Stand-in for Firebase Storage's StorageReference (not served): a path inside the local bucket folder.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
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

    /**
     * An empty pathString gives this same reference here; the real child throws
     * IllegalArgumentException for it.
     */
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

    // Shrunk names: a = child, b = getDownloadUrl.
    fun a(pathString: String) = child(pathString)

    fun b() = downloadUrl
}

class StorageException(message: String) : Exception(message)
