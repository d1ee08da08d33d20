/*
 * Brings the Chapter, Faq and Program types from entities into app.dsa by name.
 */
package app.dsa

typealias Chapter = entities.Chapter
typealias Faq = entities.Faq
typealias Program = entities.Program
