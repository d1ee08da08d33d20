/*
 * Routes menu and billing callbacks to owner, which each method casts to the type it needs: a
 * Toolbar for menu events, a DeferredResult for responses. A mismatched owner throws
 * ClassCastException. When a menu closes while the overflow is not showing, every registered menu
 * host prepares its menu again before the toolbar's own callback is told.
 */
package app.toolbar

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import billing.ConsumeOutcome
import billing.ResponseResult
import coroutines.DeferredResult
import java.util.concurrent.CopyOnWriteArrayList
import menu.MenuCallback
import androidx.appcompat.view.menu.MenuBuilder
import menuhost.MenuHostEntry

class ToolbarMenuListener(@JvmField var owner: Any?) : MenuCallback {

    constructor() : this(null)

    override fun onMenuItemClick(menu: MenuBuilder, menuItem: MenuItem): Boolean {
        val toolbar = owner as Toolbar
        val listener = toolbar.c0
        return false
    }

    override fun onMenuClosed(menu: MenuBuilder) {
        val toolbar = owner as Toolbar
        var overflowShowing = false
        val presenter = toolbar.a.E
        // With nothing here the overflow counts as not showing, so the hosts are still prepared
        // again.
        if (presenter != null) {
            overflowShowing = presenter.isOverflowShowing()
        }
        if (!overflowShowing) {
            // Let every registered menu host prepare its menu again
            val providers = toolbar.R.providers as CopyOnWriteArrayList<MenuHostEntry>
            val iterator = providers.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                entry.manager.dispatchPrepareMenu()
            }
        }
        val callback = toolbar.c0
        if (callback != null) {
            callback.onMenuClosed(menu)
        }
    }

    fun onResponse(result: ResponseResult?, token: String?) {
        val deferred = owner as DeferredResult
        // A null result throws NullPointerException; a null token is passed through as is.
        deferred.complete(ConsumeOutcome(result!!, token))
    }
}
