/*
 * Presents a no-argument function through Kotlin's FunctionAdapter interface, so that adapters
 * wrapping the same function compare equal and share a hash code.
 */
package app.activity.jobs

import kotlin.jvm.internal.FunctionAdapter

class FunctionCallbackAdapter(
    private val function: () -> Any?
) : FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // A match is only another FunctionCallbackAdapter whose delegate equals this function.
        return other is FunctionCallbackAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int = function.hashCode()
}
