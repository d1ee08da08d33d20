/*
 * Checks that two appearance settings reach the app. The highlighter theme decides the stylesheet
 * the program viewer links, and the favourites style decides the Lottie animation the rows load.
 * Each test reads the default result, changes the preference through SettingsActivity's list
 * dialog, and reads the result again in the same MainActivity.
 */
package com.seldedex.datastructures

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import com.airbnb.lottie.LottieAnimationView
import com.seldedex.datastructures.Ui.openCategory
import com.seldedex.datastructures.Ui.page
import com.seldedex.datastructures.Ui.rows
import com.seldedex.datastructures.Ui.settle
import com.seldedex.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /** Opens the settings screen, checks the preference's default, and picks the entry named [entry] from its dialog. */
    private fun choose(key: String, default: String, entry: String) {
        // A separate SettingsActivity, finished at the end, so that the MainActivity under test
        // stays alive between the two readings.
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settle(1)
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.settings) as PreferenceFragmentCompat
        val pref = fragment.findPreference<ListPreference>(key)!!
        assertEquals(default, pref.value)
        pref.performClick()
        settle(1)
        // The list dialog is found by the tag PreferenceFragmentCompat gives its dialog fragments.
        val list = ((fragment.parentFragmentManager.findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") as DialogFragment).dialog as AlertDialog).listView
        // An entry missing from the list gives -1 here, and the click below then fails.
        val at = pref.entries.indexOf(entry)
        list.performItemClick(list.adapter.getView(at, null, list), at, at.toLong())
        settle(1)
        // The summary showing the chosen entry confirms that the value was stored.
        assertEquals(entry, pref.summary)
        screen.finish()
    }

    /**
     * Opens the first queue program, captures its page HTML, then goes back twice, from detail to
     * list and from list to menu, so that the next call starts from the menu.
     */
    private fun MainActivity.openProgram(): String {
        openCategory(2)
        rows()[0].requireViewById<View>(R.id.rowLayout).performClick()
        var page = ""
        assertTrue(settle { page()?.also { page = it } != null })
        onBackPressedDispatcher.onBackPressed()
        onBackPressedDispatcher.onBackPressed()
        settle(1)
        return page
    }

    private fun MainActivity.rowAnimation(): Int {
        openCategory(2)
        val view = rows()[0].requireViewById<LottieAnimationView>(R.id.favouriteView)
        onBackPressedDispatcher.onBackPressed()
        settle(1)
        // Reads LottieAnimationView's private animationResId field by reflection to learn which
        // raw animation the first row loaded.
        return LottieAnimationView::class.java.getDeclaredField("animationResId").apply { isAccessible = true }.getInt(view)
    }

    @Test
    fun chosenCodeThemeIsTheStylesheetTheViewerLinks() {
        val a = Ui.main()
        assertTrue(a.openProgram().contains("<link rel=\"stylesheet\" href=\"./styles/default.css\">"))
        choose("com.sampledev.settings.appearance.syntax.highlighter.theme", "0", "Monokai Sublime")
        assertTrue(a.openProgram().contains("<link rel=\"stylesheet\" href=\"./styles/monokai-sublime.css\">"))
        // Opening the asset throws if the linked stylesheet is not packaged.
        a.assets.open("styles/monokai-sublime.css").close()
    }

    @Test
    fun chosenFavouriteStyleIsTheAnimationTheRowsLoad() {
        val a = Ui.main()
        // The id must differ once the style is changed, which shows that the rows load the chosen
        // animation.
        assertEquals(2131951626, a.rowAnimation())
        choose("com.sampledev.settings.appearance.favourites", "1", "Love burst")
        assertEquals(2131951636, a.rowAnimation())
    }
}
