/*
 * Adapts one object to many unrelated platform and library callback interfaces: each constructor
 * stores an integer type code and a single untyped target, and every interface method casts that
 * target to the concrete class its role needs. Control enters through whichever callback the
 * caller invokes, goes to the cast target, and usually returns that object's result or a value
 * built from it. Only build and toString branch on the type code. Every other method depends on
 * the target's runtime class, so calling a method that does not match the constructor used fails
 * with ClassCastException.
 */
package app.wrapper

import com.google.android.gms.ads.AdRequest

import analytics.EventFilters

import appsettings.Settings
import appsettings.SettingsTransform

import builder.TypedBuilder

import connector.ConnectorImpl

import ds.writers.ProgramDao

import dbtx.Transactions

import delegate.CompatDelegate
import delegate.PanelState

import events.AnalyticsEventReceiver

import fetch.AssetPathFetcher
import fetch.ContentUriFetcher
import fetch.Fetcher

import fontload.TextStyleHolder

import fonts.FontCallback

import com.google.android.gms.common.wrappers.Wrappers
import gmswrap.RecaptchaTokenHandler

import host.HostRef

import loaders.AssetFetcherFactory
import loaders.AssetResourceLoader
import loaders.ContentUriLoader
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.UriFetcherFactory

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

import entities.Program

import output.Output

import androidx.fragment.app.Fragment
import pages.PageListener

import reports.CrashTask
import reports.ReportController

import services.DaoBlock
import services.ErrorEventListener
import services.EventLogger
import services.ServiceHolder
import services.ServiceHost

import settings.DefaultSettingsTransform
import settings.SettingsV3Transform

import store.Source
import store.SourceMapper

import viewsupport.FlingTarget
import viewsupport.InsetsListener
import viewsupport.ViewCompatState
import viewsupport.WindowInsetsState

import writer.StringOutput

import android.app.Activity
import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2

import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl
import com.google.android.gms.ads.AdView
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.appbar.CollapsingToolbarLayout

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.HashMap
import java.util.HashSet
import java.util.Objects

import org.json.JSONException
import org.json.JSONObject

/**
 * One instance serves a single role in practice, because each override casts target to a different
 * type and so works only for the constructor that stored a matching object.
 */
class WrappedCallback : ErrorEventListener, LoaderFactory, AssetFetcherFactory, UriFetcherFactory,
    Continuation<Any?, Any?>, InsetsListener, AnalyticsEventReceiver, SuccessContinuation<Settings, Void>,
    PageListener, FlingTarget, ViewCommand, FontCallback, SourceMapper, MenuPresenter.Callback {
    /**
     * Set once by every constructor; build and toString read it to choose a branch, while other
     * methods ignore it.
     */
    @JvmField
    val type: Int
    /**
     * Mutable and nullable; the int-only constructor with kind 10 leaves it null, so any method
     * that casts it would then throw.
     */
    @JvmField
    var target: Any? = null
    // the banner of AdHelper (type 28)
    val adView get() = target as AdView

    companion object {
        /**
         * A volatile shared slot, so a write from one thread is visible to readers on other
         * threads; nothing shown here assigns it.
         */
        @Volatile
        @JvmField
        var instance: WrappedCallback? = null
    }

    /**
     * Accepts the call only when appId is null or empty; otherwise it throws before logging
     * anything. The event is logged as "_err" with origin "auto" and the current wall-clock time.
     */
    override fun onErrorEvent(appId: String?, eventName: String?, bundle: Bundle) {
        val logger = target as EventLogger
        if (!TextUtils.isEmpty(appId)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        logger.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    /**
     * Type 7 wraps the AssetManager target, and type 8 wraps the Resources target together with
     * the registry's Uri-to-AssetFileDescriptor loader. Any other type gives a content-Uri loader.
     * Passing this lets those loaders call back into buildAssetFetcher and buildUriFetcher.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return when (type) {
            7 -> AssetResourceLoader(0, target as AssetManager, this)
            8 -> {
                val uriLoader = registry.get(Uri::class.java, AssetFileDescriptor::class.java)
                val resources = target as Resources
                AssetResourceLoader(resources, uriLoader)
            }
            else -> ContentUriLoader(this)
        }
    }


    /**
     * Works only when target is the function stored by the type 21 constructor; the cast is
     * unchecked, so a wrong target fails only at the call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun map(source: Source): Any? = (target as (Source) -> Any?)(source)

    /**
     * Returns false and logs a warning when no PackageManager is available or the Play Store
     * lookup throws. Otherwise it compares the store's version code with the threshold, so
     * 80837299 gives false and 80837300 gives true.
     */
    fun supportsInstallReferrer(): Boolean {
        val host = target as ServiceHost
        val versionCode = try {
            val packageManager = Wrappers.packageManager(host.context)
            if (packageManager == null) {
                val log = host.log
                ServiceHost.requireInitialized(log)
                log.warn.log("Failed to get PackageManager for Install Referrer Play Store compatibility check")
                return false
            }
            packageManager.getPackageInfo(128, "com.android.vending").versionCode
        } catch (e: Exception) {
            val log = host.log
            ServiceHost.requireInitialized(log)
            log.warn.logWith(e, "Failed to retrieve Play Store version for Install Referrer")
            return false
        }
        return versionCode >= 80837300
    }

    /**
     * Only type 16 appends the target, cast to Fragment; a non-Fragment target with that type
     * throws here.
     */
    override fun toString(): String {
        return when (type) {
            16 -> "${super.toString()}{fragment=${target as Fragment}}"
            else -> super.toString()
        }
    }

    /**
     * Reads the page index from the view passed in, not from target, then smooth-scrolls target
     * one page further. For example, page 2 moves it to page 3. The move is skipped when user
     * input is disabled, but the method still reports the action as handled.
     */
    override fun perform(view: View): Boolean {
        val currentItem = (view as ViewPager2).currentItem + 1
        val vpager = target as ViewPager2
        if (vpager.mUserInputEnabled) {
            vpager.setCurrentItemInternal(currentItem, true)
        }
        return true
    }
    /**
     * Type 4; stores the holder's owner rather than the holder itself.
     */
    constructor(holder: ServiceHolder) {
        this.type = 4
        this.target = holder.owner
    }

    /**
     * Recomputes layout only when applyTypeface reports that the typeface changed, which avoids
     * needless work for repeated loads.
     */
    override fun onFontLoaded(typeface: Typeface) {
        val styleHolder = target as TextStyleHolder
        if (styleHolder.applyTypeface(typeface)) {
            styleHolder.recalculate(false)
        }
    }
    /**
     * Keeps insets only if the toolbar fits system windows, otherwise null, and requests a layout
     * only when the stored value changes. It always returns the insets with the system insets
     * consumed.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val toolbar = target as CollapsingToolbarLayout // Get stored instance
        // Update the clapsing toolbar's instance and get new insets
        val tags = ViewCompatState.tags
        val topInset = if (toolbar.fitsSystemWindows) insets else null
        if (!Objects.equals(toolbar.lastInsets, topInset)) {
            toolbar.lastInsets = topInset
            toolbar.requestLayout()
        }
        return insets.impl.consumeSystemInsets()
    }
    /**
     * On success the task's String result is handed to the handler. On failure it logs the
     * exception and passes the fixed "NO_RECAPTCHA" token so the call continues. checkNotNull
     * throws if a failed task carries no exception.
     */
    override fun then(task: Task<Any?>): Any? {
        val handler = target as RecaptchaTokenHandler
        return if (task.isSuccessful) {
            handler.withToken(task.result as String?)
        } else {
            task.exception.apply {
                Preconditions.checkNotNull(this)
                Log.e(
                    "RecaptchaCallWrapper",
                    "Failed to get Recaptcha token, error - ${this!!.message}\n\n Failing open with a fake token."
                )
            }
            handler.withToken("NO_RECAPTCHA")
        }
    }
    /**
     * A null settings object yields an already completed task, so callers chaining on it proceed
     * without sending anything. Otherwise the returned task completes only after both the
     * pending-event logging and the report sending finish.
     */
    override fun then(settings: Settings?): Task<Void> {
        // With the app settings at hand, log pending events and send reports.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult(null)
        }

        val controller = (target as CrashTask).controller
        val tasks = arrayOf<Task<*>>(
            ReportController.logPendingEvents(controller),
            controller.coordinator.sendReports(controller.workers.executor, null)
        )
        return Tasks.whenAll(*tasks)
    }

    override
    /**
     * Finds the panel whose menu is the root menu. For a submenu it sends the panel-closed
     * callback with the root menu and then closes the panel completely. For a root menu the close
     * callback depends on allMenusAreClosing. When no panel matches, nothing happens.
     */
    fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        val rootMenu = menu.rootMenu()
        val isSubMenu = rootMenu !== menu
        val panelMenu = if (isSubMenu) rootMenu else menu
        val delegate = target as CompatDelegate
        val panels = delegate.panels
        var panel: PanelState? = null
        if (panels != null) {
            for (candidate in panels) {
                if (candidate != null && candidate.menu === panelMenu) {
                    panel = candidate
                    break
                }
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                delegate.callOnPanelClosed(panel.featureId, panel, rootMenu)
                delegate.closePanel(panel, true)
            } else {
                // Close the panel and only do the callback if the menu is being
                // closed completely, not if opening a sub menu
                delegate.closePanel(panel, allMenusAreClosing)
            }
        }
    }

    /**
     * Acts only when the opened menu is its own root, the delegate has an action bar, a window
     * callback exists and the delegate is not destroyed. It always returns true.
     */
    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        if (subMenu === subMenu.rootMenu()) {
            val delegate = target as CompatDelegate
            if (delegate.hasActionBar) {
                val cb = delegate.window.callback
                if (cb != null && !delegate.destroyed) {
                    cb.onMenuOpened(108, subMenu)
                }
            }
        }
        return true
    }

    // Type 24 (FavouriteRepository): the program DAO and update.
    val programDao get() = target
    val dao get() = target
    suspend fun update(entry: Program) = updateEntry(entry)

    /**
     * Runs a DaoBlock for the entry inside a transaction on the DAO's database and logs the count.
     * The transaction result must be a Number, or the cast throws.
     */
    suspend fun updateEntry(entry: Program) {
        val fData = target as ProgramDao

        val block = DaoBlock(8, fData, entry)

        val result = Transactions.execute(fData.database as DsDroidDatabase_Impl, block)
        val result1 = (result as Number).toInt()
        Log.d("listResult=Dl=", "updated = $result1")
    }

    /**
     * A zero velocity returns false without touching the scroller. Otherwise any running fling is
     * aborted first, so the new velocity replaces it instead of stacking.
     */
    override fun startFling(velocity: Float): Boolean {
        if (velocity == 0f) {
            return false
        }
        stopFling()
        (target as NestedScrollView).fling(velocity.toInt())
        return true
    }

    /**
     * Forwards the event only when neither the "clx" origin nor the "_ae" event is blocked and the
     * bundle holds no blocked parameter key. The caller's bundle is changed by adding "_r" = 1
     * before it is forwarded.
     */
    override fun onEvent(bundle: Bundle) {
        val mAnalyticsAdapter = target as ConnectorImpl

        if (!EventFilters.blockedOrigins.contains("clx") && !EventFilters.blockedEvents.contains("_ae")) {
            val params = EventFilters.blockedParams
            val count = params.count
            for (i in 0 until count) {
                // Events carrying any blocked parameter are not forwarded
                if (bundle.containsKey(params.get(i) as String)) {
                    return
                }
            }
            bundle.putLong("_r", 1L)
            mAnalyticsAdapter.appMeasurement.impl.zzz("clx", "_ae", bundle)
        }
    }

    override fun stopFling() {
         (target as NestedScrollView).mScroller.abortAnimation()
    }

    /**
     * Negates the view's vertical scroll factor, so the sign expected by callers is the reverse of
     * the view's own.
     */
    override fun scaledScrollFactor(): Float {
        return -(target as NestedScrollView).verticalScrollFactorCompat
    }
    /**
     * Ignores target and builds the fetcher from the arguments alone, so it works for any type
     * code.
     */
    override fun buildAssetFetcher(assets: AssetManager, path: String): Fetcher {
        return AssetPathFetcher(assets, path, 1)
    }

    override fun buildUriFetcher(uri: Uri): Fetcher {
        return ContentUriFetcher(target as ContentResolver, uri, 0)
    }

    /**
     * Reads the stream in 16 KiB chunks until read returns -1 and completes the target task with
     * all the bytes. The finally block closes the stream even when reading throws; in that case
     * the task is left uncompleted and the IOException propagates.
     */
    @Throws(IOException::class)
    fun readAll(stream: BufferedInputStream) {
        try {
            val outputStream = ByteArrayOutputStream()
            val buffer = ByteArray(16 * 1024)
            var bytesTotal = 0
            var bytesRead: Int
            while (stream.read(buffer, 0, buffer.size).also { bytesRead = it } != -1) {
                bytesTotal += bytesRead
                if (bytesTotal > Long.MAX_VALUE) {
                    Log.e("StorageReference", "the maximum allowed buffer size was exceeded.")
                    throw IndexOutOfBoundsException("the maximum allowed buffer size was exceeded.")
                }
                outputStream.write(buffer, 0, bytesRead)
            }
            outputStream.flush()
            @Suppress("UNCHECKED_CAST")
            (target as TaskCompletionSource<ByteArray>).setResult(outputStream.toByteArray())
        } finally {
            stream.close()
        }
    }

    /**
     * Returns the sink's live builder, not a copy, so edits by the caller change the output. It
     * returns null for any non-StringOutput target or an empty buffer.
     */
    fun nonEmptyText(): StringBuilder? {
        val output = target as Output
        if (output is StringOutput) {
            val builder = output.sink.builder
            if (builder.length != 0) {
                return builder
            }
        }
        return null
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): Settings {
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version $version. Using default settings values.",
                null
            )
            transform = DefaultSettingsTransform()
        } else {
            transform = SettingsV3Transform()
        }
        return transform.buildFromJson(target as DefaultSettingsTransform, json)
    }

    fun refreshHost() {
        (target as HostRef).component.refresh()
    }
    /**
     * A general constructor that stores any value under any type code, with no check that they
     * match.
     */
    constructor(value: Any?, kind: Int) {
        this.type = kind
        this.target = value
    }

    /**
     * Kind 3 stores a HashMap, kind 10 leaves target null, and every other kind stores a HashSet.
     */
    constructor(kind: Int) {
        type = kind
        when (kind) {
            3 -> {
                target = HashMap<Any, Any>()
                HashMap<Any, Any>()
            }
            10 -> {}
            else -> target = HashSet<Any>()
        }
    }
    constructor(function: (Source) -> Any?) {
        type = 21
        target = function
    }
    /**
     * Type 15; then(Settings) reads the controller from this CrashTask.
     */
    constructor(saveFileCallback: CrashTask, tag: String) {
        type = 15
        target = saveFileCallback
    }
    /**
     * Type 26; only the ViewPager2 is kept, and it becomes the pager that perform advances.
     */
    constructor(scrollView: ConstraintLayout, viewPager2: ViewPager2) {
        type = 26
        target = viewPager2
    }
    /**
     * Type 24; only the DAO is kept, and it is the target updateEntry casts.
     */
    constructor(ref: ProgramDao, storageRef: com.google.firebase.storage.h, fbStorage: com.google.firebase.storage.h) {
        type = 24
        target = ref
    }
    /**
     * Type 28; building the instance immediately passes a new AdRequest to the ad view's a method,
     * so the ad view must be ready when this constructor runs.
     */
    constructor(activity: Activity, adView: AdView) {
        type = 28
        target = adView
        val builder = TypedBuilder(11)
        adView.a(AdRequest(builder))
    }


}
