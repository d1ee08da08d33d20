/*
 * Wraps an inflated list view and looks up its flipper and list once, at construction.
 */
package com.seldedex.datastructures.databinding

import android.view.View
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import com.seldedex.datastructures.R

// View binding of fragment_list: flipper child 0 the empty state, 1 the list.
class FragmentListBinding(val root: View) {
    val viewFlipper: ViewFlipper = root.findViewById(R.id.viewFlipper)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    companion object {
        // Both fields are non-null, so a view missing either id fails here.
        fun bind(view: View) = FragmentListBinding(view)
    }
}
