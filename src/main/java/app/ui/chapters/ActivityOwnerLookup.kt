/*
 * Returns one value from the fragment's hosting activity, chosen by type: 0 and 3 give its
 * ViewModelStore, 1 and 4 the result of g(), and 2 or any other value its default factory.
 */
package app.ui.chapters

import com.seldedex.datastructures.ui.home.MonographFragment

class ActivityOwnerLookup(val fragment: MonographFragment, val type: Int) : () -> Any {

    override fun invoke(): Any = when (type) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().g()
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment.requireActivity().viewModelStore
        4 -> fragment.requireActivity().g()
        else -> fragment.requireActivity().defaultViewModelProviderFactory

    }

}
