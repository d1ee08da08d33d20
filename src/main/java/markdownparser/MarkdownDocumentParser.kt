/*
 * Collects markdown line by line and parses the whole text with commonmark when asked.
 */
package markdownparser

import org.commonmark.internal.DocumentParser
import org.commonmark.node.Document
import org.commonmark.node.LinkReferenceDefinition
import org.commonmark.parser.InlineParserFactory
import org.commonmark.parser.block.BlockParser
import org.commonmark.parser.block.BlockParserFactory
import org.commonmark.parser.delimiter.DelimiterProcessor

typealias InlineParser = org.commonmark.internal.InlineParserImpl

// commonmark's DocumentParser fed line by line: lines are buffered and finalizeBlock runs the real
// parse (inlines included), so no block parser is left for the caller's inline pass.
class MarkdownDocumentParser(
    factories: List<BlockParserFactory>,
    inlineFactory: InlineParserFactory,
    val delimiterProcessors: List<DelimiterProcessor>,
) {
    private val parser = DocumentParser(factories, inlineFactory, delimiterProcessors)
    /**
     * Holds every added line, each ending in a newline.
     */
    private val lines = StringBuilder()
    /**
     * Always empty; link references are resolved inside the full parse.
     */
    val definitions = emptyMap<String, LinkReferenceDefinition>()
    val allBlockParsers = emptyList<BlockParser>()
    val activeBlock: BlockParser? get() = null
    val documentBlock get() = this
    /**
     * A blank document until finalizeBlock runs.
     */
    var document = Document()

    /**
     * addLine("a") then addLine("b") leaves the buffer holding "a\nb\n".
     */
    fun addLine(line: String) { lines.append(line).append('\n') }
    /**
     * Each call parses the full buffer from the start and replaces document, so the earlier tree
     * is dropped.
     */
    fun finalizeBlock(block: BlockParser?) { document = parser.parse(lines.toString()) }
}
