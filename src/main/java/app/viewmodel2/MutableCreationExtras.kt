/*
 * Extras that copy the given instance's entries on creation; the Int constructor starts from
 * EmptyExtras.INSTANCE.
 */
package app.viewmodel2

class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {

    constructor(flags: Int) : this(EmptyExtras.INSTANCE)

    init {
        super.extras.putAll(initialExtras.extras)
    }

    override fun <T> get(key: Key<T>): T? =
        @Suppress("UNCHECKED_CAST")
        extras[key] as? T
}
