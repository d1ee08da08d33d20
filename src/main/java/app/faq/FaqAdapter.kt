/*
 * Shows Faq items in a RecyclerView, with diffing left to FaqDiffCallback; each row inflates the
 * cue-card layout into a FaqViewHolder whose title and body views are filled when the row is
 * bound.
 */
package app.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.Faq
import com.seldedex.datastructures.R

class FaqAdapter : ListAdapter<Faq, RecyclerView.ViewHolder>(FaqDiffCallback()) {

    // Every item uses the same view type
    val viewType = 2

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    /**
     * Binding is skipped for any holder that is not a FaqViewHolder, and each bind sets a new
     * click listener that replaces the one left on a recycled view.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val faq = getItem(position)
        if (holder is FaqViewHolder) {
            holder.titleView.text = faq.title
            holder.bodyView.text = faq.body
            holder.itemView.setOnClickListener(FaqClickListener())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FaqViewHolder(
            inflater.inflate(R.layout.fragment_cue_card, parent, false)
        )
    }

}
