/*
 * Names entities.Faq as Faq within app.model.
 */
package app.model

typealias Faq = entities.Faq
