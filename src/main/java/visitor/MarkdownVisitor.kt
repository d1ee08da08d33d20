/*
 * Implements Markwon's MarkwonVisitor contract on top of RecaptchaCallWrapper. The class casts
 * itself to that type and reads the configuration, render props and SpannableBuilder from the
 * tokenSource, storage and tenant fields. Span placement goes through the configuration's spans
 * factory, and every visit overload hands its node to the wrapper's dispatchSpan.
 */
package visitor

import app.dsa.RecaptchaCallWrapper
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.RenderProps
import io.noties.markwon.SpannableBuilder
import org.commonmark.node.*

typealias MarkdownVisitor = RecaptchaCallWrapper

// Markwon's MarkwonVisitor over RecaptchaCallWrapper's node-rendering role (config, props, builder,
// node visitors in its four fields).
abstract class NodeRenderer : MarkwonVisitor {
    /**
     * Works only when the concrete object is a RecaptchaCallWrapper; otherwise every member that
     * uses it throws ClassCastException.
     */
    private val self get() = this as RecaptchaCallWrapper
    /**
     * Gives untyped access to the same object that builder() returns cast to SpannableBuilder.
     */
    val builder: Any? get() = self.tenant

    override fun configuration() = self.tokenSource as MarkwonConfiguration
    override fun renderProps() = self.storage as RenderProps
    override fun builder() = self.tenant as SpannableBuilder
    override fun visitChildren(node: Node) = self.visitSpanChildren(node)
    override fun hasNext(node: Node) = node.next != null
    override fun ensureNewLine() = self.ensureTrailingNewline()
    /**
     * Unlike ensureNewLine, this always appends a line break, even directly after another one.
     */
    override fun forceNewLine() { builder().append('\n') }
    override fun length() = self.getLength()
    /**
     * Clears both the render props and the text, leaving nothing from earlier visits.
     */
    override fun clear() { renderProps().clearAll(); builder().clear() }
    /**
     * Spans cover the range from start to the current end. For example, start 5 with the text now
     * 12 long places them on 5 to 12.
     */
    override fun setSpans(start: Int, spans: Any?) = SpannableBuilder.setSpans(builder(), spans, start, length())
    override fun <N : Node> setSpansForNode(node: N, start: Int) = setSpansForNode(node.javaClass, start)
    /**
     * require throws when no factory is registered for the class, so this form is only for node
     * types that must have spans.
     */
    override fun <N : Node> setSpansForNode(node: Class<N>, start: Int) =
        setSpans(start, configuration().spansFactory().require(node).getSpans(configuration(), renderProps()))
    override fun <N : Node> setSpansForNodeOptional(node: N, start: Int) = self.addSpanToLayout(node, start)
    /**
     * Behaves like the required form, but silently does nothing when the class has no factory.
     */
    override fun <N : Node> setSpansForNodeOptional(node: Class<N>, start: Int) {
        configuration().spansFactory().get(node)?.let { setSpans(start, it.getSpans(configuration(), renderProps())) }
    }
    /**
     * A block opens only by making sure the text ends in a newline; the block's end is handled by
     * the wrapper.
     */
    override fun blockStart(node: Node) = ensureNewLine()
    override fun blockEnd(node: Node) = self.appendParagraphBreak(node)

    /**
     * Every node type goes to the same dispatchSpan, so this class itself adds no per-type
     * rendering.
     */
    override fun visit(node: BlockQuote) = self.dispatchSpan(node)
    override fun visit(node: BulletList) = self.dispatchSpan(node)
    override fun visit(node: Code) = self.dispatchSpan(node)
    override fun visit(node: Document) = self.dispatchSpan(node)
    override fun visit(node: Emphasis) = self.dispatchSpan(node)
    override fun visit(node: FencedCodeBlock) = self.dispatchSpan(node)
    override fun visit(node: HardLineBreak) = self.dispatchSpan(node)
    override fun visit(node: Heading) = self.dispatchSpan(node)
    override fun visit(node: ThematicBreak) = self.dispatchSpan(node)
    override fun visit(node: HtmlInline) = self.dispatchSpan(node)
    override fun visit(node: HtmlBlock) = self.dispatchSpan(node)
    override fun visit(node: Image) = self.dispatchSpan(node)
    override fun visit(node: IndentedCodeBlock) = self.dispatchSpan(node)
    override fun visit(node: Link) = self.dispatchSpan(node)
    override fun visit(node: ListItem) = self.dispatchSpan(node)
    override fun visit(node: OrderedList) = self.dispatchSpan(node)
    override fun visit(node: Paragraph) = self.dispatchSpan(node)
    override fun visit(node: SoftLineBreak) = self.dispatchSpan(node)
    override fun visit(node: StrongEmphasis) = self.dispatchSpan(node)
    override fun visit(node: Text) = self.dispatchSpan(node)
    override fun visit(node: LinkReferenceDefinition) = self.dispatchSpan(node)
    override fun visit(node: CustomBlock) = self.dispatchSpan(node)
    override fun visit(node: CustomNode) = self.dispatchSpan(node)
}
