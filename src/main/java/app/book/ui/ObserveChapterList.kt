/*
 * Suspends while collecting the chapters flow, replacing the adapter's and fragment's chapter
 * lists on each emission.
 */
package app.book.ui

import com.seldedex.datastructures.ui.book.BookFragment

internal class ObserveChapterList(private val fragment: BookFragment) {
    suspend fun observe() {
        fragment.chapterViewModel.apply {
            chapters.collect(BookStateSink(1, fragment))
        }
    }
}
