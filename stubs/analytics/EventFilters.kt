// Stand-in for the Firebase Analytics connector's filters (not served): origins, events and params it will not forward.
package analytics

object EventFilters {
    val blockedOrigins = setOf("auto", "app", "am")
    val blockedEvents = setOf("_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac")
    val blockedParams = Params("_r", "_dbg")

    class Params(vararg val names: String) {
        val count get() = names.size
        fun get(i: Int): Any = names[i]
    }
}
