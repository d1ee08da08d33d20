/*
 * Shows a fixed list of menu items as cards, each with a title, an icon, a background colour and a
 * formatted program count. Each view holder receives the adapter itself, so a click can reach the
 * owning fragment through itemClickListener.
 */
package app.programs.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.ProgramMenuItem
import com.seldedex.datastructures.R
import com.seldedex.datastructures.databinding.ProgramMenuBinding
import com.seldedex.datastructures.ui.programs.ProgramMenuFragment

class ProgramMenuAdapter(val items: ArrayList<ProgramMenuItem>) : RecyclerView.Adapter<ProgramMenuViewHolder>()
{
    /**
     * The fragment that uses this adapter.
     */
    lateinit var fragment: ProgramMenuFragment
    /**
     * Reads the lateinit fragment on every access, so it throws if fragment was never assigned.
     */
    val itemClickListener get() = fragment

    // Item count is fixed when the adapter is created.
    val size: Int = items.size

    override fun getItemCount() = size

    override fun onBindViewHolder(holder: ProgramMenuViewHolder, position: Int)
    {
        val context = holder.itemView.context
        val item = items[position]

        with(holder.binding)
        {
            titleText.text = item.title
            iconView.setImageResource(item.icon)
            cardView.setCardBackgroundColor(item.color)
            // The item's count fills the format argument of the program_list_count string.
            countText.text = context.getString(R.string.program_list_count, item.count)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramMenuViewHolder
    {
        // Inflated with attachToRoot set to false, because RecyclerView attaches the row itself.
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.list_item_program_menu, parent, false)

        return ProgramMenuViewHolder(
            this@ProgramMenuAdapter,
            ProgramMenuBinding.bind(layout),
        )
    }
}
