// CoroutineContext.plus under its shrunk name.
package I2

import kotlin.coroutines.CoroutineContext

object x_2 {
    fun D(a: CoroutineContext, b: CoroutineContext) = a + b
}
