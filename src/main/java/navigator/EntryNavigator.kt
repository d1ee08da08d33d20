/*
 * A single call adds an entry to the back stack, given its destination, its arguments and the
 * restored entries.
 */
package navigator

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavBackStackEntry

// NavController's addEntryToBackStack (private in the real class).
interface EntryNavigator {
    fun navigate(d: NavDestination?, a: Bundle?, e: NavBackStackEntry, restored: List<Any?>)
}
