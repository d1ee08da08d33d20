/*
 * Holds the parser settings in untyped lists. They are written under one set of names and read,
 * cast, under another.
 */
package parsing

import org.commonmark.parser.InlineParserFactory
import org.commonmark.parser.block.BlockParserFactory
import org.commonmark.parser.delimiter.DelimiterProcessor

typealias BlockTypes = parser.BlockTypes

// commonmark's built Parser settings; BookFragment sets one set of names, MonographAdapter reads the other.
@Suppress("UNCHECKED_CAST")
class ParserBuilder(kind: Int) {
    var blockFactories: List<Any?> = emptyList()
    var fallbackHandler: InlineParserFactory? = null
    var extraProcessors: List<Any?> = emptyList()
    var inlineHandlers: List<Any?> = emptyList()

    /**
     * The cast is unchecked, so a wrong element type fails only where that element is used.
     */
    val blockParserFactories get() = blockFactories as List<BlockParserFactory>
    /**
     * Throws NullPointerException if fallbackHandler was never set.
     */
    val inlineParserFactory get() = fallbackHandler!!
    /**
     * Reads inlineHandlers, while postProcessors reads extraProcessors, so each pair does not
     * match by name.
     */
    val delimiterProcessors get() = inlineHandlers as List<DelimiterProcessor>
    val postProcessors get() = extraProcessors
}
