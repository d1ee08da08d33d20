package app.programs.ui

import com.seldedex.datastructures.ui.programs.ProgramDetailFragment

// Supplies the activity's view model store, creation extras or factory, chosen by kind.
class ProgramDetailViewModelSource(
    private val fragment: ProgramDetailFragment,
    private val kind: Int,
) : () -> Any
{
    // Any kind other than 0 or 1 returns the factory. requireActivity throws if the fragment is
    // not attached.
    override fun invoke(): Any = when (kind)
    {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
