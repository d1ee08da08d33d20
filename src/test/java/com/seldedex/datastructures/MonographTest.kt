/*
 * Checks the home chapter list and the chapter reader. A temporary chapter bucket is prepared
 * before MainActivity starts. The home list must show each section header followed by its
 * chapters, out of 37 in all. Tapping a chapter opens BookFragment, whose page text must carry
 * Markwon spans for headings, emphasis, code and bullets. Detaching and reattaching the reader
 * must leave a single collector on the view model's sync flow.
 */
package com.seldedex.datastructures

import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.ui.chapters.ChapterSections
import com.seldedex.datastructures.Seeding.chapterBucket
import com.seldedex.datastructures.Seeding.idleUntil
import com.seldedex.datastructures.Seeding.startMain
import com.seldedex.datastructures.Seeding.topicOf
import com.seldedex.datastructures.Ui.layOut
import com.seldedex.datastructures.Ui.screen
import com.seldedex.datastructures.ui.book.BookFragment
import com.seldedex.datastructures.ui.home.MonographFragment
import io.noties.markwon.core.spans.BulletListItemSpan
import io.noties.markwon.core.spans.CodeSpan
import io.noties.markwon.core.spans.EmphasisSpan
import io.noties.markwon.core.spans.HeadingSpan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MonographTest {
    /**
     * A fresh folder for each test, handed to chapterBucket before the activity reads its
     * chapters.
     */
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var main: MainActivity

    @Before fun start() {
        chapterBucket(tmp)
        main = startMain()
    }

    /**
     * Clears the storage directory property, which would otherwise carry this test's temporary
     * path into later tests in the same JVM.
     */
    @After fun clearBucket() { System.clearProperty("dsdroid.storage.dir") }

    // Every row of the home list, laid out at once: header label or chapter title.
    private fun homeRows(): List<Pair<String, View>> {
        val rv = (main.screen as MonographFragment).binding!!.recyclerView
        // One item per section header plus one per chapter, 37 chapters in all; waiting for that
        // count means the data has fully arrived.
        assertTrue(idleUntil { rv.adapter!!.itemCount == ChapterSections.titles.size + 37 })
        // A height of 20000 px lets the RecyclerView bind every item at once, so children covers
        // the whole list.
        rv.layOut(20000)
        // Header rows carry labelView and chapter rows carry titleView, so the first id found
        // tells which kind a row is.
        return rv.children.map { (it.findViewById<TextView>(R.id.labelView) ?: it.requireViewById(R.id.titleView)).text.toString() to it }.toList()
    }

    @Test
    fun homeListsChaptersUnderSectionHeadersInOrder() {
        // For each section in order: its name, then "Chapter n" for every n from 1 to 37 whose
        // topic is that section, in ascending order.
        val expected = ChapterSections.titles.flatMap { (topic, name) -> listOf(name) + (1..37).filter { topicOf(it) == topic }.map { "Chapter $it" } }
        assertEquals(expected, homeRows().map { it.first })
        val flipper = (main.screen as MonographFragment).binding!!.viewFlipper
        assertSame(flipper.findViewById(R.id.recyclerView), flipper.currentView)
    }

    @Test
    fun tappedChapterOpensInBookAsStyledMarkdown() {
        homeRows().first { it.first == "Chapter 7" }.second.requireViewById<View>(R.id.cardView).performClick()
        assertTrue(idleUntil { (main.screen as? BookFragment)?.view != null })
        val pager = (main.screen as BookFragment).binding.viewPager
        // Gives the window a height so that ViewPager2 lays out and binds its current page.
        main.window.decorView.layOut(800)
        // The condition never holds; the call only lets queued main-thread work run.
        idleUntil(1) { false }
        // ViewPager2's first child is its internal RecyclerView, which holds the page at
        // currentItem.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
            .itemView.requireViewById<TextView>(R.id.content).text
        // Runs of whitespace, including no-break spaces, are collapsed to one space so that the
        // rendered text compares regardless of Markdown spacing.
        assertEquals("Chapter 7 Some emphasis and code here. one two", page.trim().replace(Regex("[\\s\u00a0]+"), " "))
        val spans = page as Spanned
        // For each span of the given kind, gives the trimmed text it covers.
        fun covered(kind: Class<*>) = spans.getSpans(0, page.length, kind).map { page.substring(spans.getSpanStart(it), spans.getSpanEnd(it)).trim() }
        assertEquals(listOf("Chapter 7"), covered(HeadingSpan::class.java))
        assertEquals(listOf("emphasis"), covered(EmphasisSpan::class.java))
        assertEquals(listOf("code"), covered(CodeSpan::class.java))
        // The two bullets are compared as a set, so the order of spans returned by getSpans does
        // not matter.
        assertEquals(setOf("one", "two"), covered(BulletListItemSpan::class.java).toSet())
        val book = main.screen as BookFragment
        book.parentFragmentManager.beginTransaction().detach(book).commitNow()
        book.parentFragmentManager.beginTransaction().attach(book).commitNow()
        idleUntil(1) { false }
        // After the view is torn down and rebuilt, exactly one subscriber on sync shows that the
        // old view's collector was dropped rather than doubled.
        assertEquals(1, book.chapterViewModel.sync.subscriptionCount.value)
    }
}
