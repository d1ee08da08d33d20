/*
 * One mutable field that writer and reader share by reference.
 */
package app.fetch

// A download's outcome holder: value stays null on success, holds the failure otherwise.
class FetchResult {
    @JvmField
    var value: Any? = null
}
