/*
 * Serves several unrelated roles from the same four fields, chosen by the constructor that built
 * the instance. The roles are a reference-based resource cache with a worker thread, a task
 * continuation that retries a failed call with a fresh reCAPTCHA token, and a Markwon renderer
 * writing into a SpannableBuilder. It is also an ActionMode callback adapter, a one-time loader
 * for a persistent store, and the holder for the chapter fetch. Each method casts tokenSource,
 * storage, tenant or dispatcher to the type its role's constructor stored, so calling it on an
 * instance built for another role throws ClassCastException.
 */
package app.dsa

import actionmode.ActionModeWrapper
import android.content.Context
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import org.commonmark.node.Node
import auth.AuthClient
import callbacks.TaskCallback
import callbacks.continueWithTask
import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.internal.H_2
import com.google.android.gms.internal.firebase_auth_api.zzadr
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.storage.StorageReference
import io.noties.markwon.MarkwonVisitor.BlockHandler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import io.noties.markwon.MarkwonConfiguration
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.core.internal.view.SupportMenuItem
import parsing.BlockTypes
import io.noties.markwon.RenderProps
import registry.FactoryRegistry
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.SpannableBuilder
import repository.DsaSource
import resources.CachedResource
import resources.ResourceKey
import resources.ResourceListener
import resources.ResourceReference
import resources.ResourceThreadFactory
import runnables.QueuedRunnable
import storecore.MigrationBlock
import storecore.PersistentStore
import storecore.StoreState
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.Executors

class RecaptchaCallWrapper : visitor.NodeRenderer, Continuation<Any?, Any?> {

    /**
     * tokenSource and storage are fixed once a constructor sets them, while tenant and dispatcher
     * stay mutable; in the chapter-fetch role tenant is the log tag.
     */
    val tokenSource: Any?
    val storage: Any?
    var tenant: Any? = null
    var dispatcher: Any? = null
    // The chapter-fetch role's DAO.
    val cache get() = tokenSource

    // Kind 5 holds three lists and the default block types; any other kind starts the reference-queue worker
    constructor(kind: Int) {
        when (kind) {
            5 -> {
                tokenSource = mutableListOf<Any?>()
                storage = mutableListOf<Any?>()
                tenant = mutableListOf<Any?>()
                dispatcher = BlockTypes.defaults
            }
            else -> {
                // The map and queue are assigned before execute, so the worker handed this
                // instance sees them already set.
                val executor = Executors.newSingleThreadExecutor(ResourceThreadFactory(0))
                storage = HashMap<Any?, Any?>()
                tenant = ReferenceQueue<Any?>()
                tokenSource = executor
                executor.execute(QueuedRunnable(this, 2))
            }
        }
    }

    // Constructor for auth execution
    constructor(
        tenant: String?,
        tokenSource: AuthClient?,
        action: RecaptchaAction?,
        callback: TaskCallback?,
    ) {
        // tenant is the tenant id, tokenSource the client that fetches a new token, storage the
        // action, and dispatcher the continuation that then chains onto the new token task.
        this.tenant = tenant
        this.tokenSource = tokenSource
        this.storage = action
        this.dispatcher = callback
    }

    // Constructor for chapter fetch
    constructor(
        storage: DsaSource?,
        fbStorage: StorageReference,
    ) {
        // storage is the root reference that DsaFetchCoroutine takes dsa_v4 under, tenant the
        // class name used as the log tag, and dispatcher the creation time that DsaChapterParser
        // writes into every chapter's date.
        tokenSource = storage
        this.storage = fbStorage
        this.tenant = RecaptchaCallWrapper::class.java.simpleName
        this.dispatcher = Date(System.currentTimeMillis())
    }

    // Constructor for node rendering
    constructor(
        config: MarkwonConfiguration?,
        props: RenderProps?,
        builder: SpannableBuilder?,
        nodeHandlers: Map<*, *>?,
        blockHandler: BlockHandler?,
    ) {
        // tenant is the SpannableBuilder that every append and span goes into, and dispatcher maps
        // node classes to their visitors.
        tokenSource = config
        storage = props
        tenant = builder
        dispatcher = nodeHandlers
    }

    // Constructor for the action mode callback wrapper
    constructor(
        storage: Context?,
        tokenSource: ActionMode.Callback?,
    ) {
        // tenant caches one ActionModeWrapper per mode and dispatcher one MenuWrapperICS per
        // MenuBuilder, so repeated callbacks reuse the same wrappers.
        this.storage = storage
        this.tokenSource = tokenSource
        this.tenant = mutableListOf<Any?>()
        this.dispatcher = SimpleArrayMap<Any?, Any?>(0)
    }

    // Constructor for one-time store initialisation
    constructor(
        store: PersistentStore?,
        tasks: List<*>,
    ) {
        // The Mutex and CompletableDeferred back runOnce; toList copies tasks, so later changes to
        // the caller's list don't reach this instance.
        dispatcher = store
        tokenSource = Mutex()
        storage = CompletableDeferred<Unit>()
        tenant = tasks.toList()
    }

    /**
     * Holds the same monitor as onReferenceCleared's block, so the map never changes under both at
     * once.
     */
    @Synchronized
    fun put2(key: ResourceKey?, value: CachedResource?) {
        val newEntry = ResourceReference(key, value, tenant as ReferenceQueue<Any?>)
        val cacheMap = storage as HashMap<Any?, Any?>
        val prev = cacheMap.put(key, newEntry) as ResourceReference?
        if (prev != null) {
            // Nulling the replaced entry's resource makes a later onReferenceCleared for it return
            // without releasing anything.
            prev.resource = null
            prev.clear()
        }
    }

    /**
     * The newline is added only when a sibling follows, after ensureTrailingNewline, so
     * consecutive blocks are separated by a blank line and the last block gets none.
     */
    fun appendParagraphBreak(s: Node) {
        if (s.next != null) {
            ensureTrailingNewline()
            (tenant as SpannableBuilder).append(10.toChar())
        }
    }

    /**
     * The map entry is removed under the lock, and the non-local returns skip release for entries
     * that aren't cacheable or no longer hold a resource. The resource is then wrapped and passed
     * to the listener in dispatcher outside the lock.
     */
    fun onReferenceCleared(entry: ResourceReference) {
        val listener = synchronized(this) {
            val cache = storage as HashMap<Any?, Any?>
            cache.remove(entry.key)
            if (!entry.isCacheable) return
            entry.resource ?: return
        }
        val disposer = CachedResource(listener, true, false, entry.key, dispatcher as ResourceListener)
        (dispatcher as ResourceListener).onResourceReleased(entry.key, disposer)
    }

    /**
     * With a non-empty task list the state is read inside the store coordinator's lock through a
     * MigrationBlock; with a null or empty list it is read directly with false. Either result is
     * published to the store's state holder.
     */
    suspend fun loadSnapshot() {
        val tasks = tenant as List<*>?
        val store = dispatcher as PersistentStore
        val state: StoreState
        if (tasks != null && !tasks.isEmpty()) {
            state = store.coordinator().lock(MigrationBlock(store, this, null)) as StoreState
        } else {
            state = store.readState(false) as StoreState
        }
        (dispatcher as PersistentStore).stateHolder.publish(state)
    }

    /**
     * Empty text gets nothing, so the first block never starts with a newline; otherwise a newline
     * is added only if the last character isn't one.
     */
    fun ensureTrailingNewline() {
        val builder = tenant as SpannableBuilder
        if (builder.text.isNotEmpty()) {
            val last = builder.text[builder.text.length - 1]
            if (10.toChar() != last) {
                builder.append(10.toChar())
            }
        }
    }

    fun getLength(): Int = (tenant as SpannableBuilder).text.length

    /**
     * The platform callback gets the same ActionModeWrapper for a given mode but a new
     * MenuItemWrapperICS on every click.
     */
    fun onMenuItemClicked(mode: androidx.appcompat.view.ActionMode?, item: MenuItem?): Boolean {
        val helper = getOrCreateMenuHelper(mode)
        val wrapped = MenuItemWrapperICS(storage as Context?, item as SupportMenuItem?)
        return (tokenSource as ActionMode.Callback).onActionItemClicked(helper, wrapped)
    }

    fun onCreateActionMode2(mode: androidx.appcompat.view.ActionMode?, menu: MenuBuilder?): Boolean {
        val helper = getOrCreateMenuHelper(mode)
        val map = dispatcher as SimpleArrayMap<Any?, Any?>
        var existing = map.get(menu) as Menu?
        if (existing == null) {
            existing = MenuWrapperICS(storage as Context?, menu)
            map.put(menu, existing)
        }
        return (tokenSource as ActionMode.Callback).onCreateActionMode(helper, existing)
    }

    /**
     * Modes are matched by identity with a linear scan, and a miss appends a new wrapper, so the
     * list grows by one per distinct mode.
     */
    fun getOrCreateMenuHelper(mode: androidx.appcompat.view.ActionMode?): ActionModeWrapper {
        val list = tenant as ArrayList<ActionModeWrapper?>
        for (item in list) {
            if (item != null && item.wrapped === mode) return item
        }
        val created = ActionModeWrapper(storage as Context?, mode)
        list.add(created)
        return created
    }

    // Runs loadSnapshot at most once, guarded by the mutex and the completion signal
    suspend fun runOnce() {
        // The check before the lock skips locking once loaded, and the check inside stops a
        // waiting caller from loading again after another finished. If loadSnapshot throws, done
        // stays incomplete, withLock releases the mutex, and the next call retries.
        val done = storage as CompletableDeferred<Unit>
        if (done.isCompleted) return
        (tokenSource as Mutex).withLock {
            if (done.isCompleted) return
            loadSnapshot()
            done.complete(Unit)
        }
    }

    /**
     * The span runs from start to the current end of the text, so start must be the length taken
     * before the node's content was appended; a node class without a factory gets no span.
     */
    fun addSpanToLayout(node: Node, start: Int) {
        val cls = node.javaClass
        val config = tokenSource as MarkwonConfiguration
        val factory = (config.spanFactories as FactoryRegistry).get(cls)
        if (factory != null) {
            val layout = factory.create(config, storage as RenderProps?)
            val builder = tenant as SpannableBuilder
            SpannableBuilder.setSpans(builder, layout, start, builder.text.length)
        }
    }

    /**
     * Only a visitor registered for the node's exact class handles it; any other class falls
     * through to a walk of its children.
     */
    fun dispatchSpan(s: Node) {
        val cls = s.javaClass
        val map = dispatcher as Map<*, *>
        val entry = map.get(cls) as MarkwonVisitor.NodeVisitor<Node>?
        if (entry != null) {
            entry.handle(this, s)
        } else {
            visitSpanChildren(s)
        }
    }

    fun visitSpanChildren(s: Node) {
        // next is read before accept because visiting may unlink or move the child, which would
        // otherwise break the walk.
        var child = s.firstChild
        while (child != null) {
            val next = child.next
            child.accept(this)
            child = next
        }
    }

    /**
     * A successful task is returned unchanged. For a failure, H_2.h is called on the exception,
     * and when zzadr.zzc accepts it a new token is fetched for the tenant with true and the stored
     * action, with the dispatcher continuation chained onto that fetch. Any other failure returns
     * the original task, and 4 in the log check is Log.INFO.
     */
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) return task
        val ex = task.exception
        H_2.h(ex)
        if (zzadr.zzc(ex)) {
            val tenantId = tenant as String?
            if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                Log.i("RecaptchaCallWrapper", "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant $tenantId")
            }
            val config = (tokenSource as AuthClient).fetchRecaptchaToken(tenantId, true, storage as RecaptchaAction?)
            val wrapped = config.continueWithTask(dispatcher as TaskCallback)
            return wrapped
        }
        return task
    }
}
