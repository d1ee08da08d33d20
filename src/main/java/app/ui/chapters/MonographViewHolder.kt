/*
 * Holds the views of one chapter card, found once by id when the holder is created so that binding
 * need not search again. adapter returns the MonographAdapter it was made with.
 */
package app.ui.chapters

import android.view.View
import android.widget.TextView
import app.book.ui.MonographAdapter
import com.seldedex.datastructures.R
import com.google.android.material.card.MaterialCardView
import androidx.recyclerview.widget.RecyclerView

class MonographViewHolder(val fragment: MonographAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {

    val cardView: MaterialCardView = itemView.findViewById(R.id.cardView)
    val titleView: TextView = itemView.findViewById(R.id.titleView)
    val subtitleView: TextView = itemView.findViewById(R.id.subtitleView)

    init {
        // Looked up but not kept
        val secondaryView: TextView = itemView.findViewById(R.id.secondaryView)
    }

    val pageView: TextView = itemView.findViewById(R.id.pageView)

    val adapter get() = fragment
}
