package markdown

import android.text.SpannableStringBuilder

// Markwon's SpannableStringBuilderReversed.
class MarkdownSpannable(text: CharSequence) : SpannableStringBuilder(text)
