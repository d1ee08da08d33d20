/*
 * Local names for flow types, plus a helper that wraps a value in text.
 */
package app.chapters.flow

import kotlinx.coroutines.flow.FlowCollector

typealias SuspendFunction = FlowCollector<Any?>
// (16, visitor registry, configuration) and (18, delimiter processors, link definitions) roles.
typealias ComponentFactory = ChapterFlowCollector
typealias TaggedPair = ChapterFlowCollector

object TextJoiner {
    /**
     * A null n shows as null; join(3, "[", "]") gives [3].
     */
    fun join(n: Any?, prefix: String, suffix: String) = prefix + n + suffix
}
