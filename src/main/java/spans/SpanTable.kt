/*
 * Answers span-factory lookups from the map SpanRegistry built. get returns null for an
 * unregistered class, and require throws NullPointerException with the class name.
 */
package spans

import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.SpanFactory
import org.commonmark.node.Node

typealias SpanFactoryRegistry = registry.SpanRegistry

// Markwon's MarkwonSpansFactoryImpl: node class -> span factory.
class SpanTable(val factories: Map<Class<*>, Any>, kind: Int) : MarkwonSpansFactory {
    override fun <N : Node> get(node: Class<N>) = factories[node] as SpanFactory?
    override fun <N : Node> require(node: Class<N>) = get(node) ?: throw NullPointerException(node.name)
}
