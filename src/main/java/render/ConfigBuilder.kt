/*
 * Holds optional Markwon configuration parts and two small default implementations. Every
 * ConfigBuilder field starts as null and stays null until the settings stage fills it.
 * DefaultHandler acts as both the no-op syntax highlight and the inline parser factory. PlainStyle
 * acts as both the image destination processor and the link resolver.
 */
package render

import io.noties.markwon.LinkResolver
import io.noties.markwon.LinkResolverDef
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.image.AsyncDrawableLoader
import io.noties.markwon.image.ImageSizeResolver
import io.noties.markwon.image.destination.ImageDestinationProcessor
import io.noties.markwon.syntax.SyntaxHighlightNoOp
import org.commonmark.internal.InlineParserImpl
import org.commonmark.parser.InlineParserContext
import org.commonmark.parser.InlineParserFactory
import android.view.View
import io.noties.markwon.syntax.SyntaxHighlight

// Markwon's MarkwonConfiguration.Builder values.
class ConfigBuilder {
    var theme: MarkwonTheme? = null
    var spanFactories: MarkwonSpansFactory? = null
    var loader: AsyncDrawableLoader? = null
    var highlighter: SyntaxHighlight? = null
    var linkResolver: LinkResolver? = null
    var destinationProcessor: ImageDestinationProcessor? = null
    var sizeResolver: ImageSizeResolver? = null
}

// No-op syntax highlight and commonmark's default inline parser factory.
class DefaultHandler : SyntaxHighlightNoOp(), InlineParserFactory {
    /**
     * Builds a new commonmark inline parser for each context, so no parser instance is shared
     * between parses.
     */
    override fun create(context: InlineParserContext) = InlineParserImpl(context)
}

// Default link resolver (opens the link) and image destinations kept as written.
class PlainStyle : ImageDestinationProcessor(), LinkResolver {
    /**
     * Returns the destination unchanged, so relative image paths are not resolved against any
     * base.
     */
    override fun process(destination: String) = destination
    /**
     * Creates a new LinkResolverDef on every resolve call instead of holding one.
     */
    override fun resolve(view: View, link: String) = LinkResolverDef().resolve(view, link)
}
