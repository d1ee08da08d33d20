// Stand-ins for Firebase Storage's task listeners (not served), under their shrunk names.
package com.google.firebase.storage

import android.util.Log
import app.dsa.DsaEmitCoroutine
import app.dsa.RecaptchaCallWrapper
import app.fetch.FetchResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

// getBytes' success listener: the processor must have set the result by now.
class g_2(val source: TaskCompletionSource<*>) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        if (!source.task.isComplete) {
            Log.e("StorageReference", "getBytes 'succeeded', but failed to set a Result.")
            source.trySetException(StorageException("Internal error"))
        }
    }
}

// Kind 1: a download's failure goes into the FetchResult.
class j_2(val holder: Any?, val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("StorageReference", "Ck->> download failed: ${e.message}")
        (holder as FetchResult).value = e
    }
}

// Kind 1: when a chapter download ends, sends the chapter list into the producer.
class l_2<T>(val producer: Any?, val holder: Any?, val list: Any?, val kind: Int) : OnCompleteListener<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<T>) {
        val scope = producer as ProducerScope<List<Any?>>? ?: return
        scope.launch {
            DsaEmitCoroutine(holder as RecaptchaCallWrapper, scope, list as java.util.ArrayList<Any?>)(this)
        }
    }
}
