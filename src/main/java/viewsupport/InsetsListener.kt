/*
 * Small view-support contracts: an insets callback that returns the insets to pass on, a fling
 * target, and a per-view tag store whose weak keys never keep a view alive.
 */
package viewsupport

import android.view.View
import java.util.WeakHashMap

typealias WindowInsetsState = androidx.core.view.WindowInsetsCompat

interface InsetsListener {
    fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState
}

interface FlingTarget {
    fun startFling(velocity: Float): Boolean
    fun stopFling()
    fun scaledScrollFactor(): Float
}

object ViewCompatState {
    val tags = WeakHashMap<View, Any?>()
}
