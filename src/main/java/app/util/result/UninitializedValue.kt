/*
 * A unique marker object, compared by identity, visible only within this module.
 */
package app.util.result

internal object UninitializedValue
