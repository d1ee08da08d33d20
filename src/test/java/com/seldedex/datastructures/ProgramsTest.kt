/*
 * Holds the shared UI helpers (the Ui object) and the program tests. Expected data is worked out
 * from the APK's asset folders: each category folder's files, sorted, give the row order, the
 * titles and the code. The helpers drive MainActivity through the programs tab and wait with
 * settle, which advances the main looper and sleeps in real time so that Room and Lottie
 * background work can finish. page reads the HTML the detail WebView last loaded, and shared
 * unwraps the share chooser's text.
 */
package com.seldedex.datastructures

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.seldedex.datastructures.Seeding.asset
import com.seldedex.datastructures.Seeding.column
import com.seldedex.datastructures.Seeding.startMain
import com.seldedex.datastructures.Ui.code
import com.seldedex.datastructures.Ui.copyAndShare
import com.seldedex.datastructures.Ui.files
import com.seldedex.datastructures.Ui.openCategory
import com.seldedex.datastructures.Ui.page
import com.seldedex.datastructures.Ui.rows
import com.seldedex.datastructures.Ui.screen
import com.seldedex.datastructures.Ui.settle
import com.seldedex.datastructures.Ui.star
import com.seldedex.datastructures.Ui.text
import com.seldedex.datastructures.Ui.title
import com.seldedex.datastructures.ui.programs.ProgramDetailFragment
import com.seldedex.datastructures.ui.programs.ProgramListFragment
import com.seldedex.datastructures.ui.programs.ProgramMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

// Shared with FavouritesTest, CueCardsTest and SettingsTest.
object Ui {
    /**
     * The order matches the program menu's cards, because openCategory(i) uses the same index for
     * the card to tap and for the asset folder to compare.
     */
    val categories = listOf("linkedlist", "stack", "queue", "tree", "graphs", "searching", "sorting")
    private val assets get() = RuntimeEnvironment.getApplication().assets
    /**
     * Sorted so that index i names the same file for every caller; the !! fails when a folder is
     * missing.
     */
    fun files(cat: String) = assets.list(cat)!!.sorted()
    /**
     * Drops the ".c" suffix, then any leading digits; for example, "02reverse.c" becomes
     * "reverse".
     */
    fun title(file: String) = file.removeSuffix(".c").dropWhile { it.isDigit() }
    fun code(cat: String, i: Int) = asset("$cat/${files(cat)[i]}")

    // Idles the main looper with its clock running (Lottie animations end) and real time for Room/Lottie threads.
    fun settle(seconds: Int = 10, done: () -> Boolean = { false }): Boolean {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** MainActivity with the programs and FAQs seeded. */
    fun main(): MainActivity = startMain().also {
        // The program count must equal the number of asset files across all categories, and the
        // FAQ table must be non-empty, before the activity is handed out.
        val total = categories.sumOf { files(it).size }
        assertTrue(settle { column("SELECT COUNT(*) FROM ds_tbl_programs")[0] == "$total" && column("SELECT COUNT(*) FROM ds_tbl_faqs")[0] != "0" })
    }

    /**
     * The fragment the nav host currently shows, or null when it has none yet.
     */
    val MainActivity.screen: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * The width is fixed at 480 px, both dimensions exact, so a measured height alone decides how
     * much of a list gets laid out.
     */
    fun View.layOut(height: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, height)
    }

    fun MainActivity.rows(): List<View> {
        val rv = screen!!.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        rv.layOut(20000)
        // Every position has a bound holder only because of the 20000 px layout; otherwise the !!
        // throws, which is why callers wrap rows() in runCatching.
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /** Programs tab, then the category's card; waits for its rows. */
    fun MainActivity.openCategory(i: Int) {
        binding.bottomNav.selectedItemId = R.id.dsa_video_nav
        // Waits until the menu shows one card per category.
        assertTrue(settle { runCatching { rows().size == categories.size }.getOrDefault(false) })
        rows()[i].requireViewById<View>(R.id.cardView).performClick()
        val titles = files(categories[i]).map(::title)
        // Waits until the rows' titles equal the sorted file titles; the category name is the
        // failure message.
        assertTrue(categories[i], settle { runCatching { rows().map { it.text(R.id.titleText) } }.getOrNull() == titles })
    }

    /**
     * Waits for the Lottie view's composition, forces its drawable visible and clicks it.
     */
    fun View.tapLottie(id: Int) = requireViewById<LottieAnimationView>(id).run {
        assertTrue(settle { composition != null }) // loaded off the main thread; a late load hides the drawable again
        drawable!!.setVisible(true, false) // Robolectric windows report GONE, which keeps Lottie from playing
        performClick()
    }

    fun MainActivity.star(row: Int) {
        // The title is read before the tap so that the database check does not depend on how the
        // row looks afterwards.
        val title = rows()[row].text(R.id.titleText)
        rows()[row].tapLottie(R.id.favouriteView)
        assertTrue(settle { title in column("SELECT program_title FROM ds_tbl_programs WHERE is_favourite = 1") })
    }

    /**
     * Gives the HTML last loaded into the detail screen's highlight WebView, but only if it was
     * loaded with the android_asset base URL, which the page's relative script and stylesheet
     * links depend on. Otherwise it gives null.
     */
    fun MainActivity.page(): String? = (screen as? ProgramDetailFragment)?.binding?.highlightView
        ?.let { shadowOf(it).lastLoadDataWithBaseURL }?.takeIf { it.baseUrl == "file:///android_asset/" }?.data

    /** Waits for a share chooser; gives the text it shares. */
    fun MainActivity.shared(): String? {
        var chooser: Intent? = null
        // Drains every started activity on each round and keeps the last chooser, so unrelated
        // intents queued earlier do not hide it.
        settle { generateSequence { shadowOf(this).nextStartedActivity }.lastOrNull { it.action == Intent.ACTION_CHOOSER }?.also { chooser = it } != null }
        // The shared text sits in the intent wrapped inside the chooser; the result is null if no
        // chooser appeared within the wait.
        return chooser?.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.getStringExtra(Intent.EXTRA_TEXT)
    }

    /**
     * Text of the clipboard's first item, or null when nothing has been copied.
     */
    fun MainActivity.clip() = getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text?.toString()

    /** Copies row [copy] and shares row [share] through their icons; checks the clipboard, the toast and the shared text. */
    fun MainActivity.copyAndShare(copy: Int, share: Int, toast: String, code: (row: Int) -> String) {
        rows()[copy].requireViewById<View>(R.id.copyView).performClick()
        // Gives the click's clipboard write and toast a second to post before they are read.
        settle(1)
        assertEquals(code(copy), clip())
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        // Sharing goes through the long-press Lottie icon, so it needs the same composition wait
        // as the favourite icon.
        rows()[share].tapLottie(R.id.longPressView)
        assertEquals(code(share), shared())
    }
}

@RunWith(RobolectricTestRunner::class)
class ProgramsTest {
    @Test
    fun eachCategoryListsItsAssetPrograms() {
        val a = Ui.main()
        for (i in Ui.categories.indices) {
            a.openCategory(i)
            // Row numbers run from 1 to the category's file count, in order.
            assertEquals((1..files(Ui.categories[i]).size).map { "$it" }, a.rows().map { it.text(R.id.numberText) })
            // Goes back to the menu before the next category is opened.
            a.onBackPressedDispatcher.onBackPressed()
            settle(1)
        }
    }

    @Test
    fun tappedProgramOpensViewerPageAroundItsCodeInCWithLineNumbers() {
        val a = Ui.main()
        a.openCategory(1)
        a.rows()[2].requireViewById<View>(R.id.rowLayout).performClick()
        assertTrue(settle { a.page() != null })
        // The ampersand is escaped first so that the entities for angle brackets are not escaped
        // twice.
        val escaped = code("stack", 2).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        // The code must sit unescaped inside a C-tagged code block, with the line-number script
        // and its init call loaded around it.
        assertTrue(a.page()!!.contains("<pre><code class=\"c\">$escaped</code></pre>"))
        assertTrue(a.page()!!.contains("<script src=\"./highlightjs-line-numbers.min.js\"></script>"))
        assertTrue(a.page()!!.contains("hljs.initLineNumbersOnLoad()"))
        assertEquals(title(files("stack")[2]), a.requireViewById<View>(android.R.id.content).text(R.id.programContentTitle))
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue(settle { a.screen is ProgramListFragment })
        // Back on the list, one subscriber on programs shows that returning from the detail screen
        // did not add a second collector.
        assertEquals(1, (a.screen as ProgramListFragment).viewModel.programs.subscriptionCount.value)
    }

    @Test
    fun cardTappedBeforeTheMenuIsLaidOutAgainDoesNothing() {
        val a = Ui.main()
        a.binding.bottomNav.selectedItemId = R.id.dsa_video_nav
        assertTrue(settle { runCatching { a.rows().size == Ui.categories.size }.getOrDefault(false) })
        val card = a.rows()[0].requireViewById<View>(R.id.cardView)
        // notifyDataSetChanged leaves every holder without a known adapter position until the next
        // layout, so the card captured above is stale when clicked.
        a.screen!!.requireView().requireViewById<RecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged()
        card.performClick()
        // The stale click must not navigate; the menu stays on screen.
        assertTrue(a.screen is ProgramMenuFragment)
    }

    @Test
    fun copyAndShareHandOnTheProgramCode() {
        val a = Ui.main()
        a.openCategory(3)
        // Copies row 1 and shares row 0 of the tree category; the program list's copy toast reads
        // "Code copied", unlike the favourites screen's.
        a.copyAndShare(1, 0, "Code copied") { code("tree", it) }
    }

    @Test
    fun favouriteToggledOnIsStoredWithItsToast() {
        val a = Ui.main()
        a.openCategory(6)
        a.star(1)
        // Exactly one program is flagged: the second sorted sorting file.
        assertEquals(listOf(title(files("sorting")[1])), column("SELECT program_title FROM ds_tbl_programs WHERE is_favourite = 1"))
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "Program saved to favourites" })
    }
}
