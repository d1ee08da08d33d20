/*
 * A typed key marker, and extras that return null for every key.
 */
package app.viewmodel2

interface Key<T>

class EmptyExtras private constructor() : CreationExtras() {
    override fun <T> get(key: Key<T>): T? = null

    companion object {
        val INSTANCE = EmptyExtras()
    }
}
