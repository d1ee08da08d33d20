/*
 * Shows FAQ cue cards in a vertical pager for the screen. The view is inflated and bound in
 * onCreateView, and the binding is released in onDestroyView. In onViewCreated the pager gets a
 * FaqAdapter filled from cards, and a coroutine is started that collects FAQ state.
 */
package com.seldedex.datastructures.ui.faqs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.seldedex.datastructures.R
import com.seldedex.datastructures.databinding.FragmentCueCardHostBinding
import app.viewmodel.FaqViewModel
import h0.HostFragment
import app.faq.FaqAdapter
import app.faq.collectFaqState
import app.model.Faq
import kotlinx.coroutines.launch

class CueCardHostFragment : HostFragment() {

    val logTag = CueCardHostFragment::class.java.name

    // ViewBindings for the fragment
    var binding: FragmentCueCardHostBinding? = null

    // Our view model holding the states
    val viewModel: FaqViewModel by activityViewModels()
    /**
     * Each read of vm builds a new Lazy around viewModel, so reading it resolves the
     * activity-scoped view model at that point.
     */
    val vm get() = lazyOf(viewModel)

    // Adapter for the slider items
    lateinit var sliderAdapter: FaqAdapter

    /**
     * This is the list handed to the adapter in onViewCreated. If it is still empty at that point,
     * the pager starts with no cards.
     */
    val cards = ArrayList<Faq>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        val itemView = inflater.inflate(R.layout.fragment_cue_card_host,
            container,
            false
        )
        binding = FragmentCueCardHostBinding.bind(itemView)
        // binding was assigned on the line above, so the !! cannot fail here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after its view is gone. The binding!! calls are
        // only valid between onCreateView and this point.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = view.context

        // init the slider
        binding!!.pager.orientation = ViewPager2.ORIENTATION_VERTICAL
        sliderAdapter = FaqAdapter()
        binding!!.pager.setAdapter(sliderAdapter)
        sliderAdapter.submitList(cards)

        // collect the cue cards
        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment's
            // lifecycle is destroyed.
            collectFaqState()
        }


    }

}
