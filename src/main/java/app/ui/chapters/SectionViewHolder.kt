/*
 * Holds the label view of a section header row, found once by id when the holder is created.
 */
package app.ui.chapters

import android.view.View
import android.widget.TextView
import app.book.ui.MonographAdapter
import com.seldedex.datastructures.R
import androidx.recyclerview.widget.RecyclerView

class SectionViewHolder(val fragment: MonographAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {

    val labelView: TextView = itemView.findViewById(R.id.labelView)
}
