/*
 * Wraps an already inflated cue-card host view and looks up its pager once.
 */
package com.seldedex.datastructures.databinding

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.seldedex.datastructures.R

// View binding of fragment_cue_card_host.
class FragmentCueCardHostBinding(val root: View) {
    val pager: ViewPager2 = root.findViewById(R.id.pager)
    /**
     * Second name for the same pager.
     */
    val viewPager get() = pager

    companion object {
        fun bind(view: View) = FragmentCueCardHostBinding(view)
    }
}
