package navigator

import android.os.Bundle
import navigation.Destination
import navigation.StackEntry

// NavController's addEntryToBackStack (private in the real class).
interface EntryNavigator {
    fun navigate(d: Destination?, a: Bundle?, e: StackEntry, restored: List<Any?>)
}
