/*
 * Works as a one-argument callback whose behaviour depends on kind, with every untyped field cast
 * inside invoke. Kind 0 receives a Firebase Storage listing and starts one byte download per
 * listed item. Each download's success runs a DsaChapterParser that appends into one list shared
 * by all items of that listing, and each completion reaches l_2 with the producer, holder and that
 * list. Any other kind receives a LifecycleOwner and, when the HostFragment's who is not yet among
 * the tracker's entries, adds an observer for a back-stack entry to the fragment's view lifecycle.
 * Fields cast to the wrong kind's types throw ClassCastException.
 */
package app.dsa

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import appcheck.AppCheckProvider
import auth.AuthTokenProvider
import auth.TaskFailureListener
import backoff.RetrySender
import callbacks.TaskCallback
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.storage.StorageReference
import fragment.HostFragment
import jobs.JobRunnable
import kotlinx.coroutines.channels.ProducerScope
import listeners.TaskSuccessListener
import navhost.EntryTracker
import androidx.navigation.NavBackStackEntry
import scheduling.TaskScheduler
import java.util.ArrayList
import java.util.Date

class DsaChapterListHandler(
    val chapterHolder: Any?,
    val date: Any?,
    val callback: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        if (kind == 0) {
            val holder = chapterHolder as RecaptchaCallWrapper
            val date = date as Date?
            val callback = callback as ProducerScope<*>?
            val listResult = result as com.google.firebase.storage.e_2?
            val dsaChapter = ArrayList<Any?>()
            // A null listing starts nothing, and the method still returns Unit.
            if (listResult != null) {
                Log.d(
                    holder.tenant as String?,
                    "Ck->fetchDsaChaptersFromFirebase listResult, items.size: " + listResult.b.size
                )
                for (item in listResult.b as ArrayList<StorageReference>) {
                    // The item's name becomes the string the parser splits on dots into topic,
                    // chapter and title.
                    val prefix = item.name
                    item.downloadUrl
                    item.downloadUrl.toString()
                    // Download of the item's bytes, built up by hand
                    val taskCompletionSource = TaskCompletionSource<ByteArray>()
                    // The download request is built field by field: l and m are reset to null and
                    // 0, j gets the item, k a RetrySender made from the storage context and its
                    // auth and App Check providers, and n a callback bound to the completion
                    // source.
                    val builder = com.google.firebase.storage.r_2()
                    builder.l = null
                    builder.m = 0
                    builder.j = item
                    val storageRef = item.storage
                    val bgExecutor = RetrySender.shared
                    val context = storageRef.a
                    context.checkNotDeleted()
                    val ctx = context.context
                    val authRef = storageRef.b
                    val authProvider = authRef?.get() as AuthTokenProvider?
                    val appCheckRef = storageRef.c
                    val appCheckProvider = appCheckRef?.get() as AppCheckProvider?
                    builder.k = RetrySender(ctx, authProvider, appCheckProvider, 600000L)
                    val resolved = TaskCallback(taskCompletionSource, 23)
                    // n may be assigned only once; a request that already has one throws
                    // IllegalStateException instead of being overwritten.
                    if (builder.n != null) {
                        throw IllegalStateException()
                    }
                    builder.n = resolved
                    // The listeners on b and c forward success and failure into
                    // taskCompletionSource, whose task the chapter listeners below wait on.
                    val successListener = com.google.firebase.storage.g_2(taskCompletionSource)
                    builder.b.a(null, null, successListener)
                    val failureListener = TaskFailureListener(taskCompletionSource, 1)
                    builder.c.a(null, null, failureListener)
                    // The job is queued on the download executor only when f(2) returns true;
                    // otherwise this method doesn't start it.
                    if (builder.f(2)) {
                        val task = JobRunnable(builder, 10)
                        val worker = TaskScheduler.downloadExecutor
                        worker.execute(task)
                    }
                    // Success runs the parser for this item's name, failure goes to
                    // DsaFailureListener kind 1, and completion in either case reaches l_2 with
                    // the producer, holder and shared list.
                    taskCompletionSource.getTask()
                        .addOnSuccessListener(
                            TaskSuccessListener(DsaChapterParser(holder, date, prefix, dsaChapter, 0), 6)
                        )
                        .addOnFailureListener(DsaFailureListener(holder, 1))
                        .addOnCompleteListener(
                            com.google.firebase.storage.l_2(callback, holder, dsaChapter, 1)
                        )
                }
            }
            return Unit
        }
        // Every kind other than 0 takes this navigation path, where date carries a
        // NavBackStackEntry and callback a HostFragment.
        val lifecycleOwner = result as LifecycleOwner?
        val holder = chapterHolder as EntryTracker
        val list = holder.entries
        val fragment = callback as HostFragment
        var found = false
        // Entries are Pairs matched on their first element against the fragment's who; an empty
        // list leaves found false without iterating.
        val iter = if (list.isEmpty()) null else list.iterator()
        if (iter != null) {
            while (iter.hasNext()) {
                if ((iter.next() as Pair<*, *>).first == fragment.who) {
                    found = true
                    break
                }
            }
        }
        // An observer is added only when an owner arrived and the fragment isn't already tracked;
        // a null owner skips the whole step.
        if (lifecycleOwner != null && !found) {
            val fw = fragment.viewOwner
            if (fw == null) {
                val msg = "Can't access the Fragment View's LifecycleOwner for " +
                        fragment + " when getView() is null i.e., before onCreateView() or after onDestroyView()"
                throw IllegalStateException(msg)
            }
            fw.initialize()
            val registry = fw.registry
            // compareTo >= 0 holds for CREATED, STARTED and RESUMED; for DESTROYED or INITIALIZED
            // no observer is added.
            if (registry.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                val entry = date as NavBackStackEntry
                // The tracker's factory builds the observer from the back-stack entry, and it is
                // added to the view lifecycle, not the fragment's own.
                val observer = holder.observerFactory.invoke(entry) as LifecycleObserver
                registry.addObserver(observer)
            }
        }
        return Unit
    }
}
