package menu

import android.view.MenuItem

typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
typealias MenuWrapper = androidx.appcompat.view.menu.MenuWrapperICS
typealias MenuItemWrapper = androidx.appcompat.view.menu.MenuItemWrapperICS

// Toolbar's MenuBuilder callback.
interface MenuCallback {
    fun onMenuItemClick(menu: MenuModel, menuItem: MenuItem): Boolean
    fun onMenuClosed(menu: MenuModel)
}
