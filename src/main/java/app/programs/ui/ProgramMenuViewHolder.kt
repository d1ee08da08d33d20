/*
 * Holds one program-menu card and the adapter it belongs to, and exposes the list it sits in.
 */
package app.programs.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.chapters.ItemClickListener
import com.seldedex.datastructures.databinding.ProgramMenuBinding

// A menu card; a tap goes to ItemClickListener type 1 with this holder.
class ProgramMenuViewHolder(val adapter: ProgramMenuAdapter, val binding: ProgramMenuBinding) :
    RecyclerView.ViewHolder(binding.root) {
    // The list showing this card, null while detached.
    val recyclerView get() = itemView.parent as? RecyclerView

    init {
        // Because it is set once in init, the listener stays with this holder across rebinds.
        binding.cardView.setOnClickListener(ItemClickListener(adapter, this, 1))
    }
}
