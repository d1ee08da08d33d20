/*
 * Every stage has an empty default body, so a plugin overrides only the stages it needs. Visitor
 * and span configuration both receive a SpanRegistry, which serves as both builders.
 */
package plugins

import android.text.Spanned
import android.widget.TextView
import io.noties.markwon.MarkwonVisitor
import registry.SpanRegistry
import render.ConfigBuilder
import setup.ParserSetup

// Markwon's MarkwonPlugin in the form BookFragment and MonographAdapter call it; every stage optional.
interface MarkdownPlugin {
    fun configureParser(setup: ParserSetup) {}
    fun configureSettings(builder: ConfigBuilder) {}
    fun configureVisitors(registry: SpanRegistry) {}
    fun configureSpans(registry: SpanRegistry) {}
    fun beforeRender() {}
    fun afterRender(visitor: MarkwonVisitor) {}
    fun beforeSetText(textView: TextView, markdown: Spanned) {}
    fun afterSetText(textView: TextView) {}
}
