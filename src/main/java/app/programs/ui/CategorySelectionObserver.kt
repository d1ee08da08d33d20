/*
 * Turns a selected category index into a category name, asks the fragment's view model to load
 * that category's programs, and then restarts collection of the list events in a coroutine tied to
 * the fragment's view lifecycle. Null values are ignored. The held job lets each new selection
 * cancel the previous collector.
 */
package app.programs.ui

import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.seldedex.datastructures.ui.programs.ProgramListFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CategorySelectionObserver(
    private val fragment: ProgramListFragment,
): Observer<Int?>
{
    private var collection: Job? = null

    override fun onChanged(value: Int?)
    {
        if (value != null)
        {
            val categoryIndex = value

            // The index picks a name by position, so 0 gives linkedlist and 3 gives tree; any
            // index outside 0 to 6 makes get throw.
            val categoryName = listOf(
                "linkedlist",
                "stack",
                "queue",
                "tree",
                "graphs",
                "searching",
                "sorting"
            ).get(categoryIndex)

            Log.i(fragment.logTag, "Category Selected : $categoryIndex, categoryName : $categoryName")

            fragment.viewModel.loadProgramsByCategory(categoryName)

            // Each non-null value replaces the collection, which is cancelled with the
            // fragment's view.
            collection?.cancel()
            collection = fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.ProgramListEventCollector()
            }
        }
    }
}
