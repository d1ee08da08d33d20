package navhost

import androidx.navigation.NavBackStackEntry

// FragmentNavigator's tracked entries and its observer factory (the real members are private).
class EntryTracker(val entries: List<Any?>, val observerFactory: (NavBackStackEntry) -> Any?)
