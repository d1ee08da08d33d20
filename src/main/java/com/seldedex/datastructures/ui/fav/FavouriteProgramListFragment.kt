/*
 * Lists the user's favourite programs in a RecyclerView and handles the row actions. This fragment
 * is the adapter's ProgramItemListener, so copy, favourite toggle, share animation and row click
 * all come back to the callbacks below. Favourites are loaded by a coroutine in the
 * activity-scoped view model's scope, and the list state is collected in the fragment's
 * lifecycleScope. mContext and mAdapter are set in onViewCreated, so every callback depends on
 * that having run first.
 */
package com.seldedex.datastructures.ui.fav

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.seldedex.datastructures.R
import app.viewmodel.FavouriteViewModel
import app.viewmodel.LoadFavouritesCoroutine
import com.seldedex.datastructures.databinding.FragmentListBinding
import h0.HostFragment
import kotlinx.coroutines.launch
import app.favourites.collectFavouriteState
import app.favourites.selectFavourite
import app.favourites.FavouriteToastListener
import app.favourites.ShareAnimatorListener
import app.programs.ui.ProgramCategoryAdapter
import app.programs.ui.ProgramItemListener
import entities.Program

class FavouriteProgramListFragment : HostFragment(), ProgramItemListener {

    val logTag = "FavouriteProgramListFragment"

    /**
     * Set from the view in onViewCreated. It is used for the layout manager, the clipboard service
     * and toasts.
     */
    lateinit var mContext: Context
    lateinit var mAdapter: ProgramCategoryAdapter

    var binding: FragmentListBinding? = null
    val viewModel: FavouriteViewModel by activityViewModels()
    val vm get() = lazyOf(viewModel)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        val itemView = inflater.inflate(R.layout.fragment_list,
            container,
            false
        )
        binding = FragmentListBinding.bind(itemView)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mContext = view.context
        mAdapter = ProgramCategoryAdapter()

        // initialize recycler view
        binding!!.apply {
            recyclerView.apply {
                // init layout manager
                val layoutManager = LinearLayoutManager(mContext)
                this.layoutManager = layoutManager
                // The RecyclerView's size is treated as independent of adapter content, so it is
                // not re-measured when items change.
                setHasFixedSize(true)

                // setup the adapter
                adapter = mAdapter

                // setup the item click listener
                mAdapter.itemClickListener = this@FavouriteProgramListFragment
            }
        }

        // launch a coroutine scope
        viewModel.viewModelScope.launch {
            // The load runs in viewModelScope rather than the fragment's scope. Its lifetime
            // therefore follows the activity-scoped view model, not this view.
            LoadFavouritesCoroutine(viewModel)(this)
        }

        // collect the favourite list
        lifecycleScope.launch {
            collectFavouriteState()
        }
    }

    override fun onCopy(view: LottieAnimationView, i: Int) {
        Log.d(logTag, "onItemClicked : $i ")
        view.e()
        // A null item skips the block. A non-null item that is not a Program throws
        // ClassCastException.
        val program = mAdapter.getItem(i) as Program?
        program?.let {
            // Throws if the program has no code.
            val programCode = it.code!!
            val clipboard =
                mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "DS Droid" is only the clip's label. The clip's text is the program code.
            val clip: ClipData = ClipData.newPlainText("DS Droid",
                programCode
            )
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                mContext,
                R.string.share_copied_pgm, Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onFavouriteToggled(
        view: LottieAnimationView,
        isFavourite: Boolean,
        program: Program?,
        i: Int
    ) {
        Log.d(logTag, "onItemClicked : isFavourite $isFavourite ")
        // Unfavouriting resets the animation to frame 0 and drops row i from the list. Any other
        // value does not touch the list.
        when (isFavourite) {
            false -> {
                view.setProgress(0.0f)
                view.b()
                // remove the item from list
                val removedList = mAdapter.currentList.toMutableList()
                // Throws IndexOutOfBoundsException if i is not a valid position in the current
                // list.
                removedList.removeAt(i)
                mAdapter.submitList(removedList)
            }
            else -> view.e()
        }

        // add listener to show a toast
        view.s.b.addListener(
            FavouriteToastListener(isFavourite, this)
        )

        // handle the changed favourite
        lifecycleScope.launch {
            // Throws if program is null. This runs after the row has already been removed from the
            // adapter.
            selectFavourite(program!!)
        }
    }

    override fun onFavouriteAnimated(view: LottieAnimationView, i: Int) {
        Log.d(logTag, "onItemClicked : $i ")
        view.e()

        // The program may be null here. It is passed to ShareAnimatorListener as is.
        val program = mAdapter.getItem(i) as Program?

        // add listener to share the content once animation is complete
        view.s.b.addListener(
            ShareAnimatorListener(program, this)
        )
    }

    override fun onProgramClicked(i: Int) {
        Log.d(logTag, "onItemClicked : $i ")

        val program = mAdapter.getItem(i) as Program?
        program?.let {
            Log.d(logTag, "onItemClicked : programCode -> $program ")

            // set the selected program to shared view model
            viewModel.selectedProgram.value = program

            // navigate to CodeViewer fragment
            findNavController().navigate(
                R.id.action_global_nav_fav_code_viewer, null
            )
        }
    }
}
