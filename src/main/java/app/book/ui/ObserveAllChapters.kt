/*
 * Suspends while collecting the view model's faqs flow, merging each emitted map into the fragment
 * cache.
 */
package app.book.ui

import com.seldedex.datastructures.ui.book.BookFragment

internal class ObserveAllChapters(private val fragment: BookFragment) {
    suspend fun observe() {
        fragment.chapterViewModel.apply {
            faqs.collect(BookStateSink(0, fragment))
        }
    }
}
