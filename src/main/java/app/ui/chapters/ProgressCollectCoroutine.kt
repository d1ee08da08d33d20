/*
 * Holds a coroutine body that feeds the view model's faqs flow to a type-1 ChapterListCollector.
 */
package app.ui.chapters

import com.seldedex.datastructures.ui.home.MonographFragment
import kotlinx.coroutines.CoroutineScope

class ProgressCollectCoroutine(val fragment: MonographFragment) {

    val collect: suspend CoroutineScope.() -> Unit = {

        val viewModel = fragment.listViewModel
        viewModel.faqs.collect(ChapterListCollector(fragment, 1))
    }
}
