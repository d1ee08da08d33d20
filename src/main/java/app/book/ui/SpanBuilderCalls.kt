/*
 * Reads a builder's accumulated text, and every span across its whole length, as properties.
 */
package app.book.ui

import io.noties.markwon.SpannableBuilder

// Markwon SpannableBuilder's text and spans under the names MonographAdapter reads.
val SpannableBuilder.text: CharSequence get() = text()
val SpannableBuilder.spans: List<SpannableBuilder.Span> get() = getSpans(0, length)
