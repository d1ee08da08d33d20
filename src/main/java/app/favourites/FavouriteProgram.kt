/*
 * Names entities.Program as FavouriteProgram for favourites code.
 */
package app.favourites

typealias FavouriteProgram = entities.Program
