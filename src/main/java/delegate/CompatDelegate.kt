/*
 * Panel bookkeeping for a window: the open panels by feature id, whether there is an action bar,
 * and whether the delegate is destroyed.
 */
package delegate

import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder

// AppCompatDelegateImpl's panel state (package-private in appcompat).
abstract class CompatDelegate(val window: Window) {
    var panels: Array<PanelState?>? = null
    var hasActionBar = false
    var destroyed = false
    abstract fun callOnPanelClosed(featureId: Int, panel: PanelState, menu: MenuBuilder?)
    abstract fun closePanel(panel: PanelState, doCallback: Boolean)
}

class PanelState(val featureId: Int) {
    var menu: MenuBuilder? = null
}
