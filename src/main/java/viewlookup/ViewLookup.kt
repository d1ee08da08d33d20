/*
 * Finds a view by id among root's descendants but never matches root itself; a root that is not a
 * ViewGroup yields null.
 */
package viewlookup

import android.view.View
import android.view.ViewGroup

// androidx.viewbinding.ViewBindings.findChildViewById.
object ViewLookup {
    fun findChildViewById(root: View, id: Int): View? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            // findViewById also checks the child itself; the first child in index order that has a
            // match wins.
            val found = root.getChildAt(i).findViewById<View>(id)
            if (found != null) return found
        }
        return null
    }
}
