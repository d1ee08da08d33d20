/*
 * Mutable pixel sizes that are copied into a MarkwonTheme when MarkdownTheme is constructed.
 */
package core

import io.noties.markwon.core.MarkwonTheme

// Markwon's MarkwonTheme.Builder sizes (px) as BookFragment sets them.
class ThemeBuilder {
    /**
     * Every size is 0 until it is set.
     */
    var breakHeight = 0
    var ruleHeight = 0
    var codeMargin = 0
    var blockMargin = 0
    var quoteWidth = 0
    var strokeWidth = 0
}

/**
 * The values are read once here, so later builder changes do not reach the theme.
 */
class MarkdownTheme(b: ThemeBuilder) : MarkwonTheme(
    MarkwonTheme.emptyBuilder().headingBreakHeight(b.breakHeight).thematicBreakHeight(b.ruleHeight)
        .codeBlockMargin(b.codeMargin).blockMargin(b.blockMargin).blockQuoteWidth(b.quoteWidth)
        .bulletListItemStrokeWidth(b.strokeWidth)
)
