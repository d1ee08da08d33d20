/*
 * Suspends while collecting the sync flow, moving the fragment's pager to each emitted chapter id.
 */
package app.book.ui

import com.seldedex.datastructures.ui.book.BookFragment

internal class ObserveCurrentChapter(private val fragment: BookFragment) {
    suspend fun observe() {
        fragment.chapterViewModel.apply {
            sync.collect(BookStateSink(2, fragment))
        }
    }
}
