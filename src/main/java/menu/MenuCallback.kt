/*
 * Receives a click on one item of a menu and the closing of that menu.
 */
package menu

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

// Toolbar's MenuBuilder callback.
interface MenuCallback {
    fun onMenuItemClick(menu: MenuBuilder, menuItem: MenuItem): Boolean
    fun onMenuClosed(menu: MenuBuilder)
}
