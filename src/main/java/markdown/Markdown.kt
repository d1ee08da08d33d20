package markdown

import android.text.SpannableStringBuilder

typealias MarkdownConfig = io.noties.markwon.MarkwonConfiguration
typealias SpanBuilder = io.noties.markwon.SpannableBuilder

// Markwon's SpannableStringBuilderReversed.
class MarkdownSpannable(text: CharSequence) : SpannableStringBuilder(text)
