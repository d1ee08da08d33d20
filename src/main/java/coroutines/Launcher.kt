/*
 * Starts block in a new coroutine of scope and returns its Job.
 */
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// kotlinx.coroutines' launch under its compiled form (context may be null; mask = defaults used).
object Launcher {
    /**
     * A null context adds nothing, so the coroutine runs with the scope's own context.
     */
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend (CoroutineScope) -> Unit, mask: Int) =
        scope.launch(context ?: EmptyCoroutineContext) { block(this) }
}
