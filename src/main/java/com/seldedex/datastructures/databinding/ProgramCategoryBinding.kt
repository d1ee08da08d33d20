/*
 * Holds the views of one program row, looked up once when the binding is built, so callers reuse
 * them instead of searching the tree again.
 */
package com.seldedex.datastructures.databinding

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.seldedex.datastructures.R

// View binding of list_item_program (one program row).
class ProgramCategoryBinding(val root: View) {
    val rowLayout: View = root.findViewById(R.id.rowLayout)
    val numberText: TextView = root.findViewById(R.id.numberText)
    val titleText: TextView = root.findViewById(R.id.titleText)
    /**
     * The three Lottie views are separate animations: favourite, copy and long-press.
     */
    val favouriteView: LottieAnimationView = root.findViewById(R.id.favouriteView)
    val copyView: LottieAnimationView = root.findViewById(R.id.copyView)
    val longPressView: LottieAnimationView = root.findViewById(R.id.longPressView)

    companion object {
        // Every id must exist in the row view, or construction throws on a non-null field.
        fun bind(view: View) = ProgramCategoryBinding(view)
    }
}
