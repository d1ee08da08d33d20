package app.book.ui

import com.seldedex.datastructures.ui.book.BookFragment

// Supplies the activity's ViewModel store, creation extras or factory, chosen by `kind`
// (0/3 = viewModelStore, 1/4 = defaultViewModelCreationExtras, else defaultViewModelProviderFactory).
internal class ActivityViewModelSource(private val kind: Int, private val fragment: BookFragment) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // only while it is attached.
        0, 3 -> fragment.requireActivity().viewModelStore
        1, 4 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
