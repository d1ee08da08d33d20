package app.programs.ui

import androidx.recyclerview.widget.DiffUtil
import app.model.Program

object ProgramDiffCallback : DiffUtil.ItemCallback<Program>()
{
    /**
     * Identity leaves out the favourite flag, so toggling a favourite counts as changed contents of
     * the same item.
     */
    override fun areItemsTheSame(oldItem: Program, newItem: Program): Boolean
    {
        return (
            oldItem.id == newItem.id &&
            oldItem.name == newItem.name
        )
    }

    override fun areContentsTheSame(oldItem: Program, newItem: Program): Boolean
    {
        return (
            oldItem.id == newItem.id &&
            oldItem.name == newItem.name &&
            oldItem.isFavourite == newItem.isFavourite
        )
    }
}
