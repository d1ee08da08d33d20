/*
 * Adapts a one-argument function to an androidx Observer that also names that function as its
 * FunctionAdapter delegate, so that equality and hashing follow the wrapped function.
 */
package app.activity.jobs

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(
    private val target: (Any?) -> Unit,
    private val kind: Int
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = target

    override fun onChanged(value: Any?) {
        // Kind 1 only casts the value and never calls target, and the cast throws
        // ClassCastException for a non-null value that is not a Boolean.
        when (kind) {
            0 -> target(value)
            // The boolean observer ignores the value it receives
            1 -> value as Boolean?
            else -> target(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter with an equal delegate matches here, not
        // only another ObserverAdapter.
        return other is Observer<*> &&
                other is FunctionAdapter &&
                target == other.functionDelegate
    }

    override fun hashCode(): Int = target.hashCode()
}
