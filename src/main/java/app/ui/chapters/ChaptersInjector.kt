/*
 * The one injection call a fragment component offers MonographFragment.
 */
package app.ui.chapters

import com.seldedex.datastructures.ui.home.MonographFragment

// Injector of MonographFragment (implemented by app.activity.jobs.FragmentScope).
interface ChaptersInjector {
    fun injectMonographFragment(f: MonographFragment)
}
