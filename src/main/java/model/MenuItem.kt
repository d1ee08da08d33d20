/*
 * Lets the model package refer to app.model.ProgramMenuItem by the short name MenuItem.
 */
package model

typealias MenuItem = app.model.ProgramMenuItem
