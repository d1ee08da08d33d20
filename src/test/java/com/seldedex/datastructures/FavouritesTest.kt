/*
 * Drives the favourites tab end to end. Rows are starred from a program category, and the test
 * checks that they appear on the favourites screen, that they copy, share and open their code, and
 * that unstarring removes them. It waits on both the database flag and the rendered rows, since
 * the write and the UI refresh happen at different times. The ViewFlipper's displayed child tells
 * the empty state from the list.
 */
package com.seldedex.datastructures

import android.view.View
import android.widget.ViewFlipper
import com.seldedex.datastructures.Seeding.column
import com.seldedex.datastructures.Ui.clip
import com.seldedex.datastructures.Ui.code
import com.seldedex.datastructures.Ui.copyAndShare
import com.seldedex.datastructures.Ui.files
import com.seldedex.datastructures.Ui.openCategory
import com.seldedex.datastructures.Ui.page
import com.seldedex.datastructures.Ui.rows
import com.seldedex.datastructures.Ui.screen
import com.seldedex.datastructures.Ui.settle
import com.seldedex.datastructures.Ui.star
import com.seldedex.datastructures.Ui.tapLottie
import com.seldedex.datastructures.Ui.text
import com.seldedex.datastructures.Ui.title
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    /**
     * Switches to the favourites tab and returns the titles shown. When rows are expected, it
     * waits up to 5 seconds for a non-empty list. Otherwise its condition never holds, so it
     * simply lets 1 second pass. runCatching covers the moments before the screen or its
     * RecyclerView exists, when rows() throws.
     */
    private fun MainActivity.favourites(some: Boolean = true): List<String> {
        binding.bottomNav.selectedItemId = R.id.nav_favourite
        settle(if (some) 5 else 1) { some && runCatching { rows().isNotEmpty() }.getOrDefault(false) }
        return rows().map { it.text(R.id.titleText) }
    }

    /**
     * Gives the id of the ViewFlipper child on display, which is R.id.emptyView when nothing is
     * starred and R.id.recyclerView otherwise.
     */
    private fun MainActivity.shown() = screen!!.requireView().requireViewById<ViewFlipper>(R.id.viewFlipper).currentView.id

    @Test
    fun emptyUntilStarredThenRowCopiesSharesAndOpensToItsCode() {
        val a = Ui.main()
        assertEquals(emptyList<String>(), a.favourites(some = false))
        assertEquals(R.id.emptyView, a.shown())
        a.openCategory(4)
        a.star(1)
        // Category 4 is graphs, so the starred title comes from the second graphs asset file in
        // sorted order.
        val name = title(files("graphs")[1])
        assertEquals(listOf(name), a.favourites())
        assertEquals(R.id.recyclerView, a.shown())
        a.copyAndShare(0, 0, "Program copied to clipboard") { code("graphs", 1) }
        a.rows()[0].requireViewById<View>(R.id.rowLayout).performClick()
        // The ampersand is escaped first; done later, it would turn the &lt; and &gt; just
        // produced into &amp;lt; and &amp;gt;.
        assertTrue(settle { a.page()?.contains(code("graphs", 1).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")) == true })
    }

    @Test
    fun unfavouritingRemovesRowAndClearsFlagUntilEmpty() {
        val a = Ui.main()
        a.openCategory(0)
        a.star(0)
        a.star(2)
        val (first, third) = listOf(0, 2).map { title(files("linkedlist")[it]) }
        // Compared as sets because the favourites list is not assumed to keep starring order.
        assertEquals(setOf(first, third), a.favourites().toSet())
        val gone = a.rows()[0].text(R.id.titleText)
        a.rows()[0].tapLottie(R.id.favouriteView)
        // Whichever of the two titles was not unstarred must be the only one left.
        val left = (setOf(first, third) - gone).single()
        assertTrue(settle { column("SELECT program_title FROM ds_tbl_programs WHERE is_favourite = 1") == listOf(left) })
        assertTrue(settle { a.rows().map { it.text(R.id.titleText) } == listOf(left) })
        a.rows()[0].requireViewById<View>(R.id.copyView).performClick()
        // The remaining row's code comes from file 0 or file 2, depending on which title survived.
        assertEquals(code("linkedlist", if (left == first) 0 else 2), a.clip())
        a.rows()[0].tapLottie(R.id.favouriteView)
        // With the last favourite cleared, both the flag count and the flipper must fall back to
        // the empty view.
        assertTrue(settle { column("SELECT COUNT(*) FROM ds_tbl_programs WHERE is_favourite = 1")[0] == "0" && a.shown() == R.id.emptyView })
    }
}
