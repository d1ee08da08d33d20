/*
 * Provides two collector behaviours, chosen by which constructor runs. The three-argument form
 * drops values while the predicate holds. From the first value that fails the predicate, it
 * forwards that value and every later one downstream, and it records the switch in the shared
 * boolean reference. The two-argument form re-emits each value to the downstream collector inside
 * the given context without dispatching. The untyped fields hold different objects for each kind,
 * and emit casts them by kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.chapters.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class GuardedFlow : FlowCollector<Any?> {
    val kind: Int
    val first: Any
    val second: Any
    val block: Any

    constructor(matched: Ref.BooleanRef, downstream: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) {
        kind = 0
        first = matched
        second = downstream
        block = predicate
    }

    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
        kind = 1
        first = context
        // This is computed once at construction, so each emit reuses it instead of working it out
        // again from the context.
        second = threadContextElements(context)
        val emitRef: suspend (Any?) -> Unit = { downstream.emit(it) }
        block = emitRef
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val matched = first as Ref.BooleanRef
                val downstream = second as FlowCollector<Any?>
                if (matched.element) {
                    downstream.emit(value)
                } else if (!(block as suspend (Any?) -> Boolean)(value)) {
                    // once the predicate fails, every following value passes
                    matched.element = true
                    downstream.emit(value)
                }
            }
            else -> withContextUndispatched(first as CoroutineContext, value, second, block as suspend (Any?) -> Unit)
        }
    }
}
