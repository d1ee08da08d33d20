/*
 * Checks that the cue-card screen shows exactly one card per FAQ in the bundled JSON, each with
 * the matching question and answer.
 */
package com.seldedex.datastructures

import androidx.recyclerview.widget.RecyclerView
import com.seldedex.datastructures.Seeding.faqs
import com.seldedex.datastructures.Ui.screen
import com.seldedex.datastructures.Ui.settle
import com.seldedex.datastructures.Ui.text
import com.seldedex.datastructures.ui.faqs.CueCardHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CueCardsTest {
    @Test
    fun eachFaqFromTheJsonShowsAsACardInTheVerticalPager() {
        val faqs = faqs()
        val a = Ui.main()
        a.binding.bottomNav.selectedItemId = R.id.vocab_nav
        settle(1)
        val pager = (a.screen as CueCardHostFragment).binding!!.pager
        // Waits until the adapter holds as many items as the JSON has entries.
        assertTrue(settle { pager.adapter!!.itemCount == faqs.size })
        // Each card is made current without smooth scrolling, then read from its view holder.
        val cards = faqs.indices.map { i ->
            pager.setCurrentItem(i, false)
            settle(1)
            // ViewPager2's first child is its inner RecyclerView; the holder at position i belongs
            // to the card just made current.
            val card = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView
            assertTrue(card.isShown)
            card.text(R.id.faqTitle) to card.text(R.id.faqBody)
        }
        // Both sides are sorted by question, so the card order does not have to follow the JSON
        // order.
        assertEquals(faqs.sortedBy { it.first }, cards.sortedBy { it.first })
        assertEquals(faqs.size, pager.adapter!!.itemCount)
    }
}
