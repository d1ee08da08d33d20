/*
 * Wraps any value as a result: a Failure value counts as an error and anything else counts as
 * success.
 */
package app.util.result

import java.io.Serializable

class Result @PublishedApi internal constructor(@PublishedApi internal val value: Any?) :
    Serializable {
    companion object {
        /**
         * For a Failure this gives its exception, and for any other value, including null, it
         * gives null.
         */
        @JvmStatic
        inline fun exceptionOrNull(value: Any?): Throwable? =
            when (value) {
                is Failure -> value.exception
                else -> null
            }
    }

    override fun equals(other: Any?): Boolean = other is Result && value == other.value
    /**
     * A null value hashes to 0.
     */
    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String =
        when (value) {
            is Failure -> value.toString() // "Failure($exception)"
            else -> "Success($value)"
        }
}
