/*
 * Computes a value once, on first read, and holds a lock during the computation so that concurrent
 * readers all see one result.
 */
package app.util.result

import java.io.Serializable

class SynchronizedLazy<T> internal constructor(initializer: () -> T) :
    Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile
    private var _value: Any? = UninitializedValue

    private val lock = this
    override val value: T
        get() {
            // Fast path: this volatile read returns an already stored value without taking the
            // lock.
            val _v1 = _value
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                // The value is read again under the lock because another thread may have stored it
                // between the first check and acquiring the lock.
                val _v2 = _value
                if (_v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Clearing the initializer after the store drops its reference, and from then
                    // on the stored value keeps it from being called again.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

}
