/*
 * Handles clicks for two adapters, chosen by type: 0 for chapter rows of the monograph list, and
 * any other value for program menu rows. Each branch casts the adapter and item to the types it
 * expects and reaches the owning fragment through the adapter's itemClickListener. It then records
 * the selection in a view model and navigates to the next screen.
 */
package app.ui.chapters

import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import app.book.ui.MonographAdapter
import app.programs.ui.ProgramMenuAdapter
import app.programs.ui.ProgramMenuViewHolder
import app.viewmodel.EmitIntCoroutine
import com.seldedex.datastructures.R
import com.seldedex.datastructures.ui.home.MonographFragment
import coroutines.Launcher
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

class ItemClickListener(val adapter: RecyclerView.Adapter<*>, val item: Any?, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // Chapter row of the monograph list; item is the chapter index
            0 -> {
                val monographAdapter = adapter as MonographAdapter
                val fragment = monographAdapter.itemClickListener as MonographFragment
                val chapterIndex = item as Int?
                val position = chapterIndex!!
                val logTag = fragment.logTag
                Log.d(logTag, "onItemClicked : $position ")
                val viewModel = fragment.listViewModel
                // The index is handed to the view model through Launcher on its viewModelScope,
                // and only then is the book screen opened.
                Launcher.launch(viewModel.viewModelScope, null, EmitIntCoroutine(viewModel, position), 3)
                Log.d(logTag, "Ck->>> currentChapter set [$position")
                NavHostFragment.findNavController(fragment).navigate(R.id.action_monographFragment_to_bookFragment, null)
                Log.d("Ck->>", "onItemClicked : $chapterIndex ")
            }
            // Program menu row; item is the clicked view holder
            else -> {
                val programAdapter = adapter as ProgramMenuAdapter
                val holder = item as ProgramMenuViewHolder
                val fragment = programAdapter.itemClickListener
                val recyclerView = holder.recyclerView
                val position: Int
                if (recyclerView == null) {
                    position = -1
                } else {
                    // getChildAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the view
                    // has no adapter position, for example during a removal animation.
                    position = recyclerView.getChildAdapterPosition(holder.itemView)
                }
                Log.d(fragment.logTag, "onItemClicked : $position ")
                // With no position there is no category to open.
                if (position == -1) return
                val programViewModel = fragment.programViewModel
                // The position is stored and the program list opened before the category key is
                // selected. The position indexes fragment.programs(), so it must be within that
                // list's size.
                programViewModel.value.selectedPosition.update(position)
                NavHostFragment.findNavController(fragment).navigate(R.id.action_programMenuFragment_to_programListFragment, null)
                programViewModel.value.select(fragment.programs()[position].key)
            }
        }
    }
}
