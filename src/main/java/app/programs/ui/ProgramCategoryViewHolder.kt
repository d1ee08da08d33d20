/*
 * Holds a category row's binding so bind code reaches its views without lookups.
 */
package app.programs.ui

import androidx.recyclerview.widget.RecyclerView
import com.seldedex.datastructures.databinding.ProgramCategoryBinding

class ProgramCategoryViewHolder(val binding: ProgramCategoryBinding) : RecyclerView.ViewHolder(binding.root)
