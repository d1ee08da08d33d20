/*
 * Robolectric tests of first-start seeding of chapters, programs and FAQs into the app database.
 * Seeding writes a temporary bucket of chapter markdown files and sets the storage-directory
 * system property to it. The helpers read the database through the app component and pump the main
 * looper until a condition holds. The first test checks all three tables and the synced flag, then
 * checks that a second start neither refetches nor rewrites chapters. The second test checks that
 * a fetched list of 36 chapters is not stored.
 */
package com.seldedex.datastructures

import android.os.Looper
import androidx.sqlite.db.SupportSQLiteDatabase
import app.activity.jobs.AppComponent
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import com.seldedex.datastructures.Seeding.CHAPTER_MD
import com.seldedex.datastructures.Seeding.appDb
import com.seldedex.datastructures.Seeding.asset
import com.seldedex.datastructures.Seeding.chapterBucket
import com.seldedex.datastructures.Seeding.column
import com.seldedex.datastructures.Seeding.faqs
import com.seldedex.datastructures.Seeding.idleUntil
import com.seldedex.datastructures.Seeding.startMain

// Shared with MonographTest.
object Seeding {
    /**
     * The body used for every chapter file; its word Heading is replaced by the chapter's title,
     * so each stored content can be matched to its file.
     */
    const val CHAPTER_MD = "# Heading\n\nSome *emphasis* and `code` here.\n\n- one\n- two\n"

    // Topics as the sample bucket numbers them: chapters 1-4 in topic 1, 5-9 in 2, ... 33-37 in 8.
    fun topicOf(n: Int) = listOf(4, 9, 14, 19, 25, 29, 32, 37).indexOfFirst { n <= it } + 1

    /** Writes `dsa_v4/<topic>.<n>.<title>.md` for n in 1..count under a new folder and points the storage stand-in at it. */
    fun chapterBucket(tmp: TemporaryFolder, count: Int = 37, title: (Int) -> String = { "Chapter $it" }) {
        val root = tmp.newFolder()
        val dir = File(root, "dsa_v4").apply { mkdirs() }
        // topicOf adds one to the index of the first bound not below n. For n = 22 that bound is
        // 25 at index 4, giving topic 5; n = 31 gives 7; n over 37 gives 0. So n = 3 writes
        // "1.3.Chapter 3.md".
        for (n in 1..count) File(dir, "${topicOf(n)}.$n.${title(n)}.md").writeText(CHAPTER_MD.replace("Heading", title(n)))
        System.setProperty("dsdroid.storage.dir", root.path)
    }

    fun idleUntil(seconds: Int = 10, done: () -> Boolean): Boolean {
        // Runs seconds × 20 rounds of a looper pump and a 50 ms sleep, about that many seconds in
        // all; one final check after the loop decides the result.
        repeat(seconds * 20) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    fun component() = (RuntimeEnvironment.getApplication() as DsApplication).generatedComponent() as AppComponent

    /**
     * Opens the database through the app's own provider, so the tests see what the app wrote.
     */
    fun appDb(): SupportSQLiteDatabase = component().databaseProvider.get().openHelper.writableDatabase

    /**
     * Returns the first column of every row as text; use closes the cursor afterwards.
     */
    fun column(sql: String): List<String?> = appDb().query(sql).use { c ->
        generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
    }

    fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Reads an asset file as one string, the form that program_code is compared against.
     */
    fun asset(path: String) = RuntimeEnvironment.getApplication().assets.open(path).bufferedReader().readText()

    /** The FAQ asset's (question, answer) pairs. */
    fun faqs() = JSONArray(asset("db/ds_droid.faqs.json")).let { json ->
        (0 until json.length()).map { json.getJSONObject(it).run { getString("faqQuestion") to getString("faqAnswer") } }
    }
}

@RunWith(RobolectricTestRunner::class)
class DataSeedingTest {
    @get:Rule val tmp = TemporaryFolder()

    /**
     * Removing the property keeps the next test from seeing this test's bucket.
     */
    @After fun clearBucket() { System.clearProperty("dsdroid.storage.dir") }

    private fun chapterTitles() = column("SELECT chapter_display_name FROM ds_tbl_chapters ORDER BY chapter_number")
    /**
     * Reads the chapter-synced preference, which is false when it was never written.
     */
    private fun synced(a: MainActivity) = a.sharedPreferences.getBoolean("key_fs_dsa_chapter_synced", false)

    @Test
    fun firstStartSeedsAllThreeTablesAndSecondStartKeepsChapters() {
        chapterBucket(tmp)
        // The expected program rows: each file of each category as category/file, sorted to match
        // the ORDER BY below.
        val paths = Ui.categories.flatMap { cat -> Ui.files(cat).map { "$cat/$it" } }.sorted()
        val questions = faqs().map { it.first }.sorted()
        val first = startMain()
        // All three counts and the synced flag are awaited in one condition, since any of them may
        // be the last to finish.
        assertTrue(idleUntil { column("SELECT COUNT(*) FROM ds_tbl_chapters")[0] == "37" &&
            column("SELECT COUNT(*) FROM ds_tbl_programs")[0] == "${paths.size}" &&
            column("SELECT COUNT(*) FROM ds_tbl_faqs")[0] == "${questions.size}" && synced(first) })
        assertEquals(paths, column("SELECT program_path FROM ds_tbl_programs ORDER BY program_path"))
        // Each stored program_code must equal the text of the asset at its program_path.
        appDb().query("SELECT program_path, program_code FROM ds_tbl_programs").use { c ->
            while (c.moveToNext()) assertEquals(asset(c.getString(0)), c.getString(1))
        }
        assertEquals(questions, column("SELECT faq_question FROM ds_tbl_faqs ORDER BY faq_question"))
        assertEquals((1..37).map { "Chapter $it" }, chapterTitles())
        // The category part follows topicOf: chapter 22 falls in topic 5 and chapter 31 in topic
        // 7.
        assertEquals(listOf("5.2", "7.1"), column("SELECT chapter_category || '.' || chapter_id FROM ds_tbl_chapters WHERE chapter_number IN (22, 31) ORDER BY chapter_number"))
        // The content is stored as a blob; its bytes, decoded with the default charset, must equal
        // chapter 3's file text.
        assertEquals(CHAPTER_MD.replace("Heading", "Chapter 3"),
            appDb().query("SELECT chapter_content FROM ds_tbl_chapters WHERE chapter_number = 3").use { it.moveToFirst(); String(it.getBlob(0)) })

        // New titles on disk: if the second start reseeded chapters, the stored titles would
        // change.
        chapterBucket(tmp) { "Changed $it" }
        val second = startMain()
        // A condition that never holds simply pumps the looper for three seconds, giving any
        // background work time to run.
        idleUntil(3) { false }
        // Null means the second start did not fetch the chapters at all.
        assertNull(second.chaptersViewModel.collectedChapters.value)
        assertEquals((1..37).map { "Chapter $it" }, chapterTitles())
        assertEquals("${paths.size}", column("SELECT COUNT(*) FROM ds_tbl_programs")[0])
        assertEquals("${questions.size}", column("SELECT COUNT(*) FROM ds_tbl_faqs")[0])
    }

    @Test
    fun fetchedListOfAnotherSizeIsNotSaved() {
        // One chapter short of the 37 in a full bucket.
        chapterBucket(tmp, count = 36)
        val main = startMain()
        // The fetch itself still completes, and the view model holds all 36 chapters.
        assertTrue(idleUntil { (main.chaptersViewModel.collectedChapters.value as List<*>?)?.size == 36 })
        // An extra second lets any save that was started finish before the table is checked.
        idleUntil(1) { false }
        // Nothing was stored, and the synced flag below stays unset.
        assertEquals("0", column("SELECT COUNT(*) FROM ds_tbl_chapters")[0])
        assertFalse(synced(main))
    }
}
