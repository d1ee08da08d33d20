package app.book.ui

import recycler.ItemHolder
import viewbinding.ItemBinding

// One markdown page of the book pager.
class MarkdownViewHolder(val adapter: MonographAdapter, val binding: ItemBinding) : ItemHolder(binding.root)
