/*
 * Fragment state holder for its who identifier and the owner of its view lifecycle registry.
 */
package fragment

import androidx.lifecycle.LifecycleRegistry

// Fragment's mWho and view lifecycle owner (package-private in the real Fragment).
open class HostFragment {
    var who: String? = null
    var viewOwner: ViewOwner? = null
}

interface ViewOwner {
    val registry: LifecycleRegistry

    fun initialize()
}
