/*
 * Toolbar extensions: c0 is always null, and a and R each build a fresh ToolbarParts with an empty
 * provider list on every read.
 */
package app.toolbar

import androidx.appcompat.widget.Toolbar
import menu.MenuCallback
import menuhost.MenuHostEntry
import java.util.concurrent.CopyOnWriteArrayList

class ToolbarParts(val E: Toolbar?, val providers: CopyOnWriteArrayList<MenuHostEntry> = CopyOnWriteArrayList())

val Toolbar.c0: MenuCallback? get() = null
val Toolbar.a get() = ToolbarParts(this)
val Toolbar.R get() = ToolbarParts(this)
fun Toolbar.isOverflowShowing() = isOverflowMenuShowing
