/*
 * Lists the programs of the selected category in a RecyclerView and handles clicks on them. The
 * fragment is the adapter's click listener and gets category changes through
 * CategorySelectionObserver. A click stores the program in the shared chapterFlow and opens the
 * detail screen. Other callbacks copy the code to the clipboard, start a share animation, or
 * toggle and save the favourite flag through the activity-scoped FavouriteViewModel.
 */
package com.seldedex.datastructures.ui.programs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.seldedex.datastructures.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ProgramListBinding
import app.favourites.FavouriteToastListener
import app.favourites.ShareAnimatorListener
import kotlinx.coroutines.launch
import app.model.Program
import app.programs.ui.CategorySelectionObserver
import app.programs.ui.ProgramCategoryAdapter
import programs.ProgramItemClickListener
import app.viewmodel.FavouriteViewModel

@AndroidEntryPoint
class ProgramListFragment : Fragment(), ProgramItemClickListener {
    private val tag = ProgramListFragment::class.java.simpleName
    val logTag get() = tag
    private var binding: ProgramListBinding? = null
    /**
     * Both lateinit fields are set only in onViewCreated, and every click callback reads mAdapter,
     * so no callback may run before then.
     */
    lateinit var mAdapter: ProgramCategoryAdapter
    lateinit var mContext: Context
    val viewModel by activityViewModels<FavouriteViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ProgramListBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The launch uses the fragment's lifecycleScope, which outlives the view, so
        // unSelectCategory still runs after the binding is cleared.
        lifecycleScope.launch {
            viewModel.unSelectCategory()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mContext = view.context
        mAdapter = ProgramCategoryAdapter()
        binding!!.recyclerView.also {
            it.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            it.setHasFixedSize(true)
            it.adapter = mAdapter
        }
        mAdapter.itemClickListener = this
        val selectedCategory = viewModel.selectedCategory
        // The observer is tied to viewLifecycleOwner, so observation stops when this view is
        // destroyed. It receives this fragment, not the adapter.
        selectedCategory.observe(viewLifecycleOwner, CategorySelectionObserver(this))
    }

    override fun onItemClicked(position: Int) {
        Log.d(tag, "onItemClicked : $position ")
        // The item is cast to Program?: null skips navigation, while an item of another type would
        // throw ClassCastException.
        val selectedCategory = mAdapter.getItem(position) as Program?
        if (selectedCategory != null) {
            // ProgramDetailFragment collects this flow, so it must be set before navigating for
            // the detail screen to show this program.
            viewModel.chapterFlow.value = selectedCategory
            findNavController().navigate(R.id.action_programListFragment_to_programDetailFragment)
        }
    }

    override fun onItemCopyClicked(animation: LottieAnimationView, position: Int) {
        Log.d(tag, "onItemClicked : $position ")
        animation.playAnimation()
        val selectedCategory = mAdapter.getItem(position) as Program?
        if (selectedCategory != null) {
            // A selected program with null code throws here, after the copy animation has already
            // started.
            val code = selectedCategory.code!!
            val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("DS Droid", code)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(mContext, R.string.copied, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onItemLongClicked(animation: LottieAnimationView, position: Int) {
        Log.d(tag, "onItemClicked : $position ")
        animation.playAnimation()
        val selectedCategory = mAdapter.getItem(position) as Program?

        animation.addAnimatorListener(ShareAnimatorListener(selectedCategory, this))
    }

    override fun onFavouriteToggled(
        animation: LottieAnimationView, isFavourite: Boolean, program: Program, position: Int
    ) {
        Log.d(tag, "onItemClicked : isFavourite $isFavourite, $program ")
        // The passed Program is changed in place before it is saved, so anything holding the same
        // object sees the new flag at once.
        program.isFavourite = isFavourite
        if (isFavourite) {
            animation.playAnimation()
        } else {
            // Unfavouriting rewinds to the first frame and stops instead of playing the animation.
            animation.setProgress(0F)
            animation.pauseAnimation()
        }
        animation.addAnimatorListener(
            FavouriteToastListener(
                isFavourite, this
            )
        )
        // The update is launched in lifecycleScope, so this callback returns before the update
        // completes.
        lifecycleScope.launch {
            viewModel.updateProgram(program)
        }
    }
}
