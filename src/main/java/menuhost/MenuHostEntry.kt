/*
 * Wraps one Manager. Manager is a fun interface, so a lambda can stand in for it.
 */
package menuhost

// A menu host registered with a Toolbar; its manager prepares the host's menu again.
class MenuHostEntry(val manager: Manager) {
    fun interface Manager {
        fun dispatchPrepareMenu()
    }
}
