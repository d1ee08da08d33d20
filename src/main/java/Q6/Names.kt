// kotlinx.coroutines main dispatcher under its shrunk name.
package Q6

import kotlinx.coroutines.Dispatchers

object o_2 {
    object a {
        val e get() = Dispatchers.Main.immediate
    }
}
