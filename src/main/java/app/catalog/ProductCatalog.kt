/*
 * Another name for AppPreferences, whose companion holds the billing keys.
 */
package app.catalog

typealias ProductCatalog = app.preferences.AppPreferences
