/*
 * Assembles a Storage list-all by hand for the dsa_v4 child. A ListPageRunnable on the list
 * executor completes folderTaskCs. A ListAllContinuation, holding the reference, two result lists,
 * that executor and the completion source, is chained onto that task. The handlers below wait on
 * completion, and awaitClose then suspends the producer.
 */
package app.dsa

import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import listeners.TaskSuccessListener
import listing.ListAllContinuation
import listtask.ListPageRunnable
import scheduling.TaskScheduler
import java.util.Date

// Lists the "dsa_v4" folder and hands the result to DsaChapterListHandler, then keeps the flow open.
class DsaFetchCoroutine(
    val scope: RecaptchaCallWrapper,
) : suspend (ProducerScope<List<Any?>>) -> Unit {
    // ChannelFlowBlock(repository, continuation)
    constructor(scope: RecaptchaCallWrapper, continuation: Any?) : this(scope)

    override suspend fun invoke(producer: ProducerScope<List<Any?>>) {
        val deferred = producer
        val db = scope
        Log.d(db.tenant as String?, "Ck->fetchDsaChaptersFromFirebase Started")
        val storageRef = (db.storage as StorageReference).child("dsa_v4")
        // One Date taken when the fetch starts is handed through the handler to every parser of
        // this listing.
        val date = Date()
        val completion = TaskCompletionSource<com.google.firebase.storage.e_2>()
        val dsaChapterList = mutableListOf<Any?>()
        val dsaChapterAndPrefixList = mutableListOf<Any?>()
        val executor = TaskScheduler.listExecutor
        val folderTaskCs = TaskCompletionSource<com.google.firebase.storage.e_2>()
        TaskScheduler.listExecutor.execute(
            ListPageRunnable(storageRef, null, folderTaskCs)
        )
        val folderTask = folderTaskCs.getTask()
        val listAll = ListAllContinuation()
        listAll.reference = storageRef
        listAll.items = dsaChapterList
        listAll.prefixes = dsaChapterAndPrefixList
        listAll.executor = executor
        listAll.completion = completion
        folderTask.continueWithTask(executor, listAll)
        completion.getTask()
            .addOnSuccessListener(
                TaskSuccessListener(DsaChapterListHandler(db, date, deferred, 0), 5)
            )
            .addOnFailureListener(DsaFailureListener(db, 0))
        // This logs right after the listeners are registered, before the listing has finished.
        Log.d(db.tenant as String?, "Ck->fetchDsaChaptersFromFirebase Ended")
        // awaitClose suspends until the channel closes; without it the block would return and the
        // channel would close before the asynchronous callbacks could send results.
        deferred.awaitClose()
    }
}
