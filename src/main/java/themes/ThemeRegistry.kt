/*
 * Maps a stored theme index to a Theme: index 2 gives ANDROID_STUDIO, and index 7 or -1 gives
 * DEFAULT.
 */
package themes

import models.Theme

// The highlighter theme setting stores an index into Theme's order; an unknown index gives DEFAULT.
object ThemeRegistry {
    fun getTheme(index: Int): Theme = Theme.values().getOrElse(index) { Theme.DEFAULT }
}
