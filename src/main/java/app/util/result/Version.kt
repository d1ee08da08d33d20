/*
 * A single object that compares, equals and hashes by its encoded integer and always prints the
 * same fixed version string.
 */
package app.util.result

internal object Version : Comparable<Version> {
    override fun compareTo(other: Version) = encoded - other.encoded
    override fun equals(other: Any?) = this === other || (other is Version && encoded == other.encoded)
    override fun hashCode() = encoded
    override fun toString(): String {
        return "2.0.21"
    }

    val encoded = 131093
}
