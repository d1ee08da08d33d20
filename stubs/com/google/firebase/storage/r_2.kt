// Stand-in for Firebase Storage's StreamDownloadTask (not served): streams the local file to its
// processor n, then calls the success (b) or failure (c) listeners.
package com.google.firebase.storage

import backoff.RetrySender
import callbacks.TaskCallback
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.util.concurrent.Executor

class r_2 {
    @JvmField var j: StorageReference? = null
    @JvmField var k: RetrySender? = null
    // The failure, if any.
    @JvmField var l: Any? = null
    // Bytes downloaded.
    @JvmField var m: Long = 0
    // The stream processor.
    @JvmField var n: TaskCallback? = null
    @JvmField val b = TaskListenerQueue()
    @JvmField val c = TaskListenerQueue()
    private var state = 1

    // Moves the task from its initial state to the given one (2 = queued).
    @Synchronized
    fun f(newState: Int): Boolean {
        if (state != 1) return false
        state = newState
        return true
    }

    fun run() {
        try {
            val file = j?.file
            if (file == null || !file.isFile) throw StorageException("Object does not exist at location.")
            n!!.readAll(BufferedInputStream(FileInputStream(file)))
            m = file.length()
        } catch (e: Exception) {
            l = e
            c.listeners.forEach { (it as OnFailureListener).onFailure(e) }
            return
        }
        @Suppress("UNCHECKED_CAST")
        b.listeners.forEach { (it as OnSuccessListener<Any?>).onSuccess(this) }
    }
}

class TaskListenerQueue {
    val listeners = java.util.concurrent.CopyOnWriteArrayList<Any>()

    /**
     * Activity and executor are ignored, so listeners run on the thread that runs the task and
     * stay after the activity stops; the real queue uses both.
     */
    fun a(activity: android.app.Activity?, executor: Executor?, listener: Any) {
        listeners.add(listener)
    }
}
