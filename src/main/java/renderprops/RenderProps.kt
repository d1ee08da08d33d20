/*
 * A map-backed store of render properties keyed by Prop; the constructor's kind becomes the map's
 * initial capacity.
 */
package renderprops

import io.noties.markwon.Prop

// Markwon's RenderPropsImpl (package-private there).
@Suppress("UNCHECKED_CAST")
class RenderProps(kind: Int) : io.noties.markwon.RenderProps {
    private val values = HashMap<Prop<*>, Any?>(kind)
    override fun <T> get(prop: Prop<T>): T? = values[prop] as T?
    override fun <T> get(prop: Prop<T>, defValue: T & Any): T & Any = (values[prop] ?: defValue) as (T & Any)
    /**
     * Setting null removes the entry. Afterwards get returns null and the defaulting get returns
     * defValue, as if the property had never been set.
     */
    override fun <T> set(prop: Prop<T>, value: T?) { if (value == null) values.remove(prop) else values[prop] = value }
    override fun <T> clear(prop: Prop<T>) { values.remove(prop) }
    override fun clearAll() = values.clear()
}
