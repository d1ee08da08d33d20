/*
 * Wraps a thrown exception as a serializable value. Equality, hash and string all come from that
 * exception.
 */
package app.util.result

import java.io.Serializable

class Failure(@JvmField val exception: Throwable) : Serializable {
    override fun equals(other: Any?): Boolean =
        other is Failure && exception == other.exception

    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"
}
