/*
 * A menu card's data; equality compares icon, color, title and count.
 */
package app.model

// One card of the program menu; key names the category when it is selected.
data class ProgramMenuItem(val icon: Int, val color: Int, val title: String, val count: Int) {
    val key get() = title
}
