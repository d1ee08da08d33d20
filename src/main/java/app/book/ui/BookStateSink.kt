/*
 * Collects flow values for BookFragment and applies each to the fragment, with the kind fixed at
 * construction choosing how the value is read. A chapter list fills both the adapter and the
 * fragment's own items. The current-chapter case later searches those items to move the pager.
 */
package app.book.ui

import android.util.Log
import app.chapters.flow.SuspendFunction
import app.chapters.flow.TextJoiner
import com.seldedex.datastructures.data.model.Chapter
import com.seldedex.datastructures.ui.book.BookFragment

// kind selects the payload: 0 = map of all chapters, 1 = chapter list, else the current chapter id.
internal class BookStateSink(private val kind: Int, private val fragment: BookFragment) : SuspendFunction {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A null map is ignored, and putAll merges, so keys from earlier emissions stay unless
            // a new map overwrites them.
            0 -> {
                (value as Map<String, Any>?)?.let { allChaptersMap ->
                    fragment.cache.putAll(allChaptersMap)
                    Log.d(fragment.logTag, TextJoiner.join(fragment.cache.size, "Ck->> allChaptersMap [", "]"))
                }
            }
            1 -> {
                (value as List<Any>?)?.let { chapterList ->
                    with(fragment) {
                        bookAdapter.apply {
                            if (items.isNotEmpty()) items.clear()
                            items.addAll(chapterList)
                            notifyDataSetChanged()
                        }
                        Log.d(logTag, TextJoiner.join(chapterList.size, "Ck->> refreshData [", "]"))
                        // fragment.items is a separate list from the adapter's items, and the
                        // current-chapter branch below searches it by id.
                        this.items.clear()
                        this.items.addAll(chapterList as List<Chapter>)
                    }
                }
            }
            else -> {
                // The value must be a non-null Number; a null here fails the cast.
                val currentChapter = (value as Number).toInt()
                with(fragment) {
                    Log.d(logTag, "Ck->> currentChapter [$currentChapter]")
                    // If no chapter list has arrived yet, nothing matches; with duplicate ids the
                    // last match wins, and the jump is never animated.
                    this.items.forEachIndexed { idxCh, chapter ->
                        if (chapter.id != null && chapter.id == currentChapter) {
                            Log.d(logTag, TextJoiner.join(idxCh, "Ck->> currentChapter indexCh : [", "]"))
                            binding.viewPager.setCurrentItem(idxCh, false)
                        }
                    }
                }
            }
        }
    }
}
