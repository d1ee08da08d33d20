package app.programs.ui

import androidx.recyclerview.widget.DiffUtil
import app.model.Program

object ProgramDiffCallback : DiffUtil.ItemCallback<Program>()
{
    /**
     * Both checks compare the same fields, so toggling a favourite counts as a different item, not
     * changed contents.
     */
    override fun areItemsTheSame(oldItem: Program, newItem: Program): Boolean
    {
        return (
            oldItem.id == newItem.id &&
            oldItem.name == newItem.name &&
            oldItem.isFavourite == newItem.isFavourite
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
