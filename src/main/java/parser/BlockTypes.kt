/*
 * Exposes commonmark's set of core block node classes and a map from each class to a new parser
 * factory. Both are built once, when the object is first used. InlineParser gives commonmark's
 * inline parser class a short name for other packages.
 */
package parser

import org.commonmark.internal.BlockQuoteParser
import org.commonmark.internal.DocumentParser
import org.commonmark.internal.FencedCodeBlockParser
import org.commonmark.internal.HeadingParser
import org.commonmark.internal.HtmlBlockParser
import org.commonmark.internal.IndentedCodeBlockParser
import org.commonmark.internal.ListBlockParser
import org.commonmark.internal.ThematicBreakParser
import org.commonmark.node.*
import org.commonmark.parser.block.BlockParserFactory

typealias InlineParser = org.commonmark.internal.InlineParserImpl

// commonmark's core block types and the factory of each (DocumentParser keeps its map private).
object BlockTypes {
    val coreBlockTypes: Set<Class<out Block>> = DocumentParser.getDefaultBlockParserTypes()
    /**
     * Returns the same set under a second name and does not copy it.
     */
    val defaults get() = coreBlockTypes
    /**
     * Keys are typed Any?, so any value can be looked up; a class outside these seven gives null.
     * mapOf keeps insertion order, so iterating yields the factories in the order listed.
     */
    val factoriesByType: Map<Any?, BlockParserFactory> = mapOf(
        BlockQuote::class.java to BlockQuoteParser.Factory(),
        Heading::class.java to HeadingParser.Factory(),
        FencedCodeBlock::class.java to FencedCodeBlockParser.Factory(),
        HtmlBlock::class.java to HtmlBlockParser.Factory(),
        ThematicBreak::class.java to ThematicBreakParser.Factory(),
        ListBlock::class.java to ListBlockParser.Factory(),
        IndentedCodeBlock::class.java to IndentedCodeBlockParser.Factory(),
    )
}
