/*
 * Names the highlighter language model under the highlightjs models package.
 */
package com.talmelia.highlightjs.models

typealias Language = models.HighlightLanguage
