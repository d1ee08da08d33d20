/*
 * Map from token names to a colour or style.
 */
package highlight

// Prism token name -> colour or style (no syntax highlighter is served; kept, unused).
class TokenStyleMap : HashMap<String, Any>() {
    /**
     * A name added twice keeps the later value.
     */
    fun addColor(color: Int, vararg names: String) = names.forEach { put(it, color) }
    fun addAccent(color: Int, vararg names: String) = names.forEach { put(it, color) }
}
