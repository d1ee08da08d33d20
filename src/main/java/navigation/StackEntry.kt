package navigation

typealias StackEntry = androidx.navigation.NavBackStackEntry
typealias Destination = androidx.navigation.NavDestination
