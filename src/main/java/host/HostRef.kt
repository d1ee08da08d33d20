/*
 * Holds a component whose refresh can be called from outside.
 */
package host

class HostRef(val component: Component) {
    fun interface Component {
        fun refresh()
    }
}
