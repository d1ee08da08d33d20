/*
 * Starts MainActivity and checks navigation. Each bottom tab puts the matching fragment type on
 * screen, resumed, with its toolbar title. The options menu starts the billing and settings
 * activities. The main looper is idled after every selection so that the fragment transaction
 * completes before the assertions read the primary navigation fragment.
 */
package com.seldedex.datastructures

import android.os.Looper
import com.google.android.material.navigation.NavigationBarView
import com.seldedex.datastructures.Seeding.startMain
import com.seldedex.datastructures.Ui.screen
import com.seldedex.datastructures.ui.faqs.CueCardHostFragment
import com.seldedex.datastructures.ui.fav.FavouriteProgramListFragment
import com.seldedex.datastructures.ui.home.MonographFragment
import com.seldedex.datastructures.ui.programs.ProgramMenuFragment
import com.seldedex.iap.ui.BillingActivity
import com.seldedex.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Idles once after launch so the start destination's fragment is attached before any
     * assertion.
     */
    private fun start() = startMain().also { idle() }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Selects each tab in turn, and requires that the current screen is an instance of the
     * expected class, is resumed and has set the expected toolbar title.
     */
    private fun MainActivity.checkTabs(bar: NavigationBarView, tabs: List<Triple<Int, Class<*>, String>>) {
        for ((id, type, title) in tabs) {
            bar.selectedItemId = id
            idle()
            // The tab title labels the assertion so that a failure names the tab.
            assertTrue("tab $title", type.isInstance(screen) && screen!!.isResumed)
            assertEquals(title, binding.toolbar.title)
        }
    }

    @Test
    fun startsOnHomeAndEachBottomTabOpensItsScreen() {
        val a = start()
        assertEquals("Home", a.binding.toolbar.title)
        assertTrue(a.screen is MonographFragment && a.screen!!.view!!.isShown)
        a.checkTabs(a.binding.bottomNav, listOf(
            Triple(R.id.dsa_video_nav, ProgramMenuFragment::class.java, "Programs"),
            Triple(R.id.vocab_nav, CueCardHostFragment::class.java, "FAQ"),
            Triple(R.id.nav_favourite, FavouriteProgramListFragment::class.java, "Favourites"),
            Triple(R.id.nav_dsa, MonographFragment::class.java, "Home")))
    }

    @Test
    fun optionsMenuOpensPurchaseAndSettings() {
        val a = start()
        for ((item, target) in listOf(R.id.nav_purchase to BillingActivity::class.java, R.id.nav_settings to SettingsActivity::class.java)) {
            assertTrue(shadowOf(a).clickMenuItem(item))
            // Each click must have started exactly the expected activity class;
            // nextStartedActivity consumes the intent, so the second item is read fresh.
            assertEquals(target.name, shadowOf(a).nextStartedActivity.component!!.className)
        }
    }

    @Test
    @Config(qualifiers = "w800dp")
    fun wideLayoutRailSwitchesScreens() {
        val a = start()
        a.checkTabs(a.binding.rail!!, listOf(Triple(R.id.vocab_nav, CueCardHostFragment::class.java, "FAQ")))
    }
}
