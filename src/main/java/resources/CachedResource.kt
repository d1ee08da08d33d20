/*
 * Models Glide's active-resource bookkeeping. It covers a wrapped resource with its key and
 * release listener, a weak reference that is queued once that wrapper is collected, and a thread
 * factory for low-priority workers.
 */
package resources

import android.os.Process
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadFactory

// Glide ActiveResources internals (package-private in Glide 4.16).
typealias ResourceKey = com.bumptech.glide.load.Key

interface ResourceListener {
    fun onResourceReleased(key: ResourceKey?, resource: CachedResource)
}

class CachedResource(val resource: Any?, val cacheable: Boolean, val recyclable: Boolean, val key: ResourceKey?, val listener: ResourceListener)

class ResourceReference(val key: ResourceKey?, value: CachedResource?, queue: ReferenceQueue<Any?>) : WeakReference<Any?>(value, queue) {
    val isCacheable = value?.cacheable == true
    /**
     * Holds the inner resource strongly only when the entry is cacheable, so the resource outlives
     * the wrapper; otherwise it is null.
     */
    var resource: Any? = if (isCacheable) value?.resource else null
}

class ResourceThreadFactory(val kind: Int) : ThreadFactory {
    override fun newThread(r: Runnable) = Thread({
        // The priority is set inside the new thread, so it applies to the worker and not to the
        // caller.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        r.run()
    }, "glide-active-resources")
}
