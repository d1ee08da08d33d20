/*
 * Markdown plugin that passes each rendering hook to Markwon's CorePlugin when one was created,
 * and otherwise does nothing.
 */
package core

import android.text.Spanned
import android.widget.TextView
import io.noties.markwon.core.CorePlugin
import plugins.MarkdownPlugin
import registry.SpanRegistry
import spacing.SpacingSpec

// () is Markwon's CorePlugin; (SpacingSpec) the tables plugin and (SpanRegistry) the images plugin,
// neither served, so tables and images stay plain text.
open class BasePlugin private constructor(private val core: CorePlugin?) : MarkdownPlugin {
    constructor() : this(CorePlugin.create())
    constructor(spacing: SpacingSpec) : this(core = null)
    constructor(images: SpanRegistry) : this(core = null)

    /**
     * A null core makes every hook a no-op, so the spacing and images forms add no visitors, spans
     * or text handling.
     */
    override fun configureVisitors(registry: SpanRegistry) { core?.configureVisitor(registry) }
    override fun configureSpans(registry: SpanRegistry) { core?.configureSpansFactory(registry) }
    override fun beforeSetText(textView: TextView, markdown: Spanned) { core?.beforeSetText(textView, markdown) }
    override fun afterSetText(textView: TextView) { core?.afterSetText(textView) }
}
