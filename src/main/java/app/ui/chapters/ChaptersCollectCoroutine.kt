/*
 * Holds a coroutine body that feeds the view model's chapters flow to a type-0
 * ChapterListCollector.
 */
package app.ui.chapters

import com.seldedex.datastructures.ui.home.MonographFragment
import kotlinx.coroutines.CoroutineScope

class ChaptersCollectCoroutine(val fragment: MonographFragment) {

    val collect: suspend CoroutineScope.() -> Unit = {

        val viewModel = fragment.listViewModel
        viewModel.chapters.collect(ChapterListCollector(fragment, 0))
    }
}
