package r0

import androidx.lifecycle.ViewModel

typealias w_2 = androidx.navigation.NavDestination
typealias x_2 = androidx.navigation.NavGraph
typealias z_2 = androidx.navigation.NavController
typealias h = androidx.navigation.NavBackStackEntry

// NavControllerViewModel (internal in navigation-runtime).
class o_2 : ViewModel()
