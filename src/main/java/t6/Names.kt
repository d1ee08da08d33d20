// EmptyCoroutineContext under its shrunk name.
package t6

import kotlin.coroutines.EmptyCoroutineContext

object j_2 {
    val a get() = EmptyCoroutineContext
}
