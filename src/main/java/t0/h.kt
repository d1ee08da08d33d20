/*
 * Extends FragmentNavigator with a way to mark an entry's transition complete. It pairs that with
 * a lifecycle observer that marks the entry when the lifecycle it watches is destroyed.
 */
package t0

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator

// FragmentNavigator, with its ClearEntryStateViewModel and fragment-view observer.
open class h(context: Context, manager: FragmentManager, containerId: Int) : FragmentNavigator(context, manager, containerId) {
    class a_2 : ViewModel()

    /**
     * Uses the navigator state that the NavController attached to this navigator.
     */
    fun markComplete(entry: NavBackStackEntry) = state.markTransitionComplete(entry)
}

class e_2(val navigator: h, val entry: NavBackStackEntry) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other event is ignored, so the entry is completed only on destruction.
        if (event == Lifecycle.Event.ON_DESTROY) navigator.markComplete(entry)
    }
}
