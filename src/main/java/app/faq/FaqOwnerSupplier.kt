/*
 * Returns the host activity's ViewModelStore for kind 0, its default creation extras for kind 1,
 * and otherwise its default factory; requireActivity throws when the fragment is detached.
 */
package app.faq

import com.seldedex.datastructures.ui.faqs.CueCardHostFragment

class FaqOwnerSupplier(
    private val fragment: CueCardHostFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
