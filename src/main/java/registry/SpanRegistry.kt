/*
 * Collects Markwon span factories and node visitors into one map keyed by node class, then builds
 * from that map either a SpanTable or a RecaptchaCallWrapper visitor. Every setter writes through
 * put, where a null value deletes the entry. The append and prepend calls chain a new factory onto
 * any existing one. build() passes the same map object to SpanTable, so changes made here after
 * build are visible in the table.
 */
package registry

import app.dsa.RecaptchaCallWrapper
import com.bumptech.glide.RequestManager
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory
import io.noties.markwon.SpannableBuilder
import org.commonmark.node.Node
import spans.SpanTable

typealias FactoryRegistry = MarkwonSpansFactory

// Markwon's span-factory and node-visitor builders: node class -> factory or visitor, in `factories`.
// (RequestManager, kind) is the Glide images store (images are not rendered).
class SpanRegistry(kind: Int, requests: RequestManager?) : MarkwonSpansFactory.Builder, MarkwonVisitor.Builder {
    constructor(kind: Int) : this(kind, null)
    constructor(requests: RequestManager, kind: Int) : this(kind, requests)

    val factories = HashMap<Class<*>, Any>()
    var handler: MarkwonVisitor.BlockHandler? = null

    /**
     * Returns this so that calls can chain; a null value removes the class's entry instead of
     * storing null.
     */
    private fun put(node: Class<*>, value: Any?) = apply { if (value == null) factories.remove(node) else factories[node] = value }
    /**
     * When a is null, b is returned alone. Otherwise the joined factory returns a two-element
     * array holding a's spans first and b's spans second.
     */
    private fun join(a: SpanFactory?, b: SpanFactory): SpanFactory =
        if (a == null) b else SpanFactory { c, p -> arrayOf(a.getSpans(c, p), b.getSpans(c, p)) }

    override fun <N : Node> setFactory(node: Class<N>, factory: SpanFactory?) = put(node, factory)
    override fun <N : Node> addFactory(node: Class<N>, factory: SpanFactory) = appendFactory(node, factory)
    /**
     * Example: after setFactory(Emphasis, f1), appendFactory(Emphasis, f2) stores a factory that
     * yields [f1 spans, f2 spans].
     */
    override fun <N : Node> appendFactory(node: Class<N>, factory: SpanFactory) = put(node, join(getFactory(node), factory))
    /**
     * A later prependFactory(Emphasis, f0) would then yield [f0 spans, [f1 spans, f2 spans]]. When
     * nothing is registered yet, f0 is stored as it is.
     */
    override fun <N : Node> prependFactory(node: Class<N>, factory: SpanFactory) =
        put(node, getFactory(node)?.let { join(factory, it) } ?: factory)
    override fun <N : Node> getFactory(node: Class<N>) = factories[node] as SpanFactory?
    override fun <N : Node> requireFactory(node: Class<N>) = getFactory(node) ?: throw NullPointerException(node.name)
    override fun build(): MarkwonSpansFactory = SpanTable(factories, 15)

    override fun <N : Node> on(node: Class<N>, visitor: MarkwonVisitor.NodeVisitor<in N>?) = put(node, visitor)
    /**
     * Only one handler is kept: a later call replaces it, and it stays null if never set.
     */
    override fun blockHandler(handler: MarkwonVisitor.BlockHandler) = apply { this.handler = handler }
    /**
     * Each visitor built here gets a new, empty SpannableBuilder, together with the shared map and
     * the current handler.
     */
    override fun build(configuration: MarkwonConfiguration, props: RenderProps): MarkwonVisitor =
        RecaptchaCallWrapper(configuration, props, SpannableBuilder(), factories, handler)
}
