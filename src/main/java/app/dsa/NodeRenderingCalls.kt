/*
 * Extension wrappers that forward straight to Markwon and commonmark calls under other names.
 */
package app.dsa

import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory
import io.noties.markwon.SpannableBuilder
import org.commonmark.node.Node

// Markwon calls of the node-rendering role under the names RecaptchaCallWrapper uses.
val SpannableBuilder.text: CharSequence get() = text()
val MarkwonConfiguration.spanFactories get() = spansFactory()
/**
 * props!! throws NullPointerException for null props before getSpans is called.
 */
fun SpanFactory.create(config: MarkwonConfiguration, props: RenderProps?) = getSpans(config, props!!)
fun MarkwonVisitor.NodeVisitor<Node>.handle(visitor: MarkwonVisitor, node: Node) = visit(visitor, node)
