package app.dsa

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

class IdBox(val a: Int, val a_3: Int = a)

val NavDestination.c get() = parent
val NavDestination.b get() = IdBox(id)
val NavGraph.r get() = IdBox(startDestinationId)
fun NavGraph.h(id: Int) = findNode(id)
