/*
 * Holds the views of one program-menu card, looked up once when the binding is built.
 */
package com.seldedex.datastructures.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.seldedex.datastructures.R

// View binding of list_item_program_menu (one card of the program menu).
class ProgramMenuBinding(val root: View) {
    val cardView: CardView = root.findViewById(R.id.cardView)
    val iconView: ImageView = root.findViewById(R.id.iconView)
    val titleText: TextView = root.findViewById(R.id.titleText)
    val countText: TextView = root.findViewById(R.id.countText)

    companion object {
        // Takes a view that was inflated elsewhere; it does no inflating itself.
        fun bind(view: View) = ProgramMenuBinding(view)
    }
}
