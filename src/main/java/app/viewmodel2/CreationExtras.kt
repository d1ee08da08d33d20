/*
 * Keyed extras whose equality, hash and text depend only on the extras map, so equal maps compare
 * equal across subclasses.
 */
package app.viewmodel2

abstract class CreationExtras {

    val extras = mutableMapOf<Key<*>, Any?>()

    abstract operator fun <T> get(key: Key<T>): T?

    final override fun equals(other: Any?): Boolean =
        other is CreationExtras && extras == other.extras

    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String =
        "CreationExtras(extras=$extras)"
}
