/*
 * Names entities.Program as Program within app.model.
 */
package app.model

typealias Program = entities.Program
