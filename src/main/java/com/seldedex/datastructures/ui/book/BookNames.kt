/*
 * Typed views of ParserSetup's generic fields, so parser-building code can read them as three
 * lists and a set.
 */
package com.seldedex.datastructures.ui.book

import setup.ParserSetup

/**
 * FAQ row type under the name the book screen uses.
 */
typealias FAQ = entities.Faq

// The lists of commonmark's Parser.Builder role of RecaptchaCallWrapper (kind 5).
@Suppress("UNCHECKED_CAST")
val ParserSetup.blockFactories get() = tokenSource as MutableList<Any?>
@Suppress("UNCHECKED_CAST")
val ParserSetup.inlineHandlers get() = storage as MutableList<Any?>
@Suppress("UNCHECKED_CAST")
val ParserSetup.extraProcessors get() = tenant as MutableList<Any?>
/**
 * A read-only Set, unlike the three mutable lists; a field of another type fails with
 * ClassCastException when read.
 */
@Suppress("UNCHECKED_CAST")
val ParserSetup.enabledBlockTypes get() = dispatcher as Set<Any?>
