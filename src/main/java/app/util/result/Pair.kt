/*
 * Holds two untyped values and prints them as (first, second).
 */
package app.util.result

import java.io.Serializable

data class Pair internal constructor(val first: Any?, val second: Any?) : Serializable {
    override fun toString(): String = "($first, $second)"
}
