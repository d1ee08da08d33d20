/*
 * Shows the programs home screen as a staggered grid of seven fixed category cards, each with an
 * icon, colour, title and program count. onViewCreated stores the context, builds the items and
 * hands them to ProgramMenuAdapter, which also gets this fragment. Colours are resolved through
 * mContext, so items can only be built after onViewCreated. Each onStart selects the "Home"
 * category in the shared view model.
 */
package com.seldedex.datastructures.ui.programs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.seldedex.datastructures.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ProgramMenuBinding
import model.MenuItem
import app.programs.ui.ProgramMenuAdapter
import app.viewmodel.FavouriteViewModel

@AndroidEntryPoint
class ProgramMenuFragment : Fragment() {
    private val tag = ProgramMenuFragment::class.java.simpleName
    val logTag get() = tag
    private var binding: ProgramMenuBinding? = null
    private val viewModel by activityViewModels<FavouriteViewModel>()
    /**
     * Each read builds a new, already-initialized Lazy around the same activity-scoped view model.
     */
    val programViewModel get() = lazyOf(viewModel)
    private lateinit var mContext: Context

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ProgramMenuBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mContext = view.context
        // The column count comes from an integer resource, so it can differ by configuration. It
        // becomes the span count of the staggered grid.
        val columnCount = mContext.resources.getInteger(R.integer.number_of_grid_columns)
        val adapter = ProgramMenuAdapter(getMenuItems())
        binding!!.recyclerView.also {
            it.layoutManager = StaggeredGridLayoutManager(columnCount, RecyclerView.VERTICAL)
            it.setHasFixedSize(true)
            it.adapter = adapter
        }
        adapter.fragment = this
    }

    /**
     * This is a public wrapper over getMenuItems. Since colours are resolved through mContext,
     * calling it before onViewCreated throws UninitializedPropertyAccessException.
     */
    fun programs() = getMenuItems()

    // Each entry: icon, tint colour, title and number of programs in the category.
    private fun getMenuItems(): ArrayList<MenuItem> {
        // The list is rebuilt on every call: seven categories whose counts sum to 56
        // (16+6+4+6+5+5+14).
        return arrayListOf(
            MenuItem(
                R.drawable.ic_menu_linked_list,
                getColor(R.color.menu_card_1),
                "Linked List",
                16
            ), MenuItem(
                R.drawable.ic_menu_stack,
                getColor(R.color.menu_card_2),
                "Stack",
                6
            ), MenuItem(
                R.drawable.ic_menu_queues,
                getColor(R.color.menu_card_3),
                "Queues",
                4
            ), MenuItem(
                R.drawable.ic_menu_trees,
                getColor(R.color.menu_card_4),
                "Trees",
                6
            ), MenuItem(
                R.drawable.ic_menu_graphs,
                getColor(R.color.menu_card_5),
                "Graphs",
                5

            ), MenuItem(
                R.drawable.ic_menu_searching,
                getColor(R.color.menu_card_6),
                "Searching",
                5
            ), MenuItem(
                R.drawable.ic_menu_sorting,
                getColor(R.color.menu_card_7),
                "Sorting",
                14
            )
        )
    }

    private fun getColor(@ColorRes color: Int): Int {
        // ContextCompat resolves the colour resource to an ARGB int, using the theme of mContext.
        return ContextCompat.getColor(mContext, color)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated and again each time the fragment is started, for
        // example when it comes back from the back stack. So "Home" is selected again every time.
        viewModel.selectCategory("Home")
    }

}
