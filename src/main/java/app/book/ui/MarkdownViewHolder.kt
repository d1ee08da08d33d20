package app.book.ui

import androidx.recyclerview.widget.RecyclerView
import viewbinding.ItemBinding

// One markdown page of the book pager.
class MarkdownViewHolder(val adapter: MonographAdapter, val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)
