/*
 * Looks up the FAQ table file through the repository's storage reference and starts a task on it.
 * Success and failure listeners are attached to that task. The shared FetchResult is then
 * published through the live-data scope's context.
 */
package app.viewmodel

import app.dsa.DownloadUrlListener
import app.dsa.SwitchFunction
import app.fetch.FetchResult
import kotlinx.coroutines.withContext
import java.io.File

class DownloadFaqsCoroutine(private val viewModel: FaqViewModel) : suspend (androidx.lifecycle.J_2) -> Unit {
    override suspend fun invoke(scope: androidx.lifecycle.J_2) {
        val repository = viewModel.repository
        // Starts empty; the failure listener receives this same instance.
        val result = FetchResult()
        result.value = null
        // The cast throws ClassCastException if the repository's storage is some other type.
        val reference = (repository.storage as com.google.firebase.storage.h)
            .a("faqs/ds_droid_faq_table.json")
        // createTempFile throws IOException when the temp directory cannot be written.
        File.createTempFile("faqs", "json").delete()
        val task = reference.b()
        SwitchFunction(0)
        task.addOnSuccessListener(DownloadUrlListener())
            .addOnFailureListener(com.google.firebase.storage.j_2(result, 1))

        // Publish the result on the live data's context
        withContext(scope.b, androidx.lifecycle.I_2(scope, result, null))
    }
}
