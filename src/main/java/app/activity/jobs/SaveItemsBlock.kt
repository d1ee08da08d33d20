/*
 * Gives services.DaoBlock a name within this package.
 */
package app.activity.jobs

typealias SaveItemsBlock = services.DaoBlock
