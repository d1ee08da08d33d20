/*
 * Receives flow values for the monograph fragment; type 0 rebuilds the chapter list and any other
 * type switches the view flipper. For type 0 the chapters are ordered by position and then grouped
 * under section headers taken from ChapterSections.titles, in that map's iteration order. The
 * adapter's item list is then replaced and fully redrawn. A null list leaves the screen unchanged.
 */
package app.ui.chapters

import android.util.Log
import com.seldedex.datastructures.ui.home.MonographFragment
import kotlinx.coroutines.flow.FlowCollector
import model.Chapter
import model.ChapterItem
import model.SectionItem

class ChapterListCollector(val fragment: MonographFragment, val type: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {

            0 -> {
                val nullMonographs = value as List<Chapter>?
                if (nullMonographs != null) {
                    // Log before sorting
                    nullMonographs.forEach { monograph ->
                        Log.i("Ck-->", "Before Sorting = ${monograph.chapterId}")
                    }

                    // Sort the chapters by "position"
                    val monographs = nullMonographs.sortedBy { it.position }
                    val adapter = fragment.adapter
                    val chapterList = adapter.items
                    val chapterMap = ChapterSections.titles
                    val monographItems = ArrayList<Any>()
                    val moMap = HashMap<Int, Chapter>()

                    // Process the chapter map to generate section headers and chapters
                    for ((sectionId, sectionName) in chapterMap) {
                        Log.d("ChaptersData", "Ck->> Section Name: $sectionName")
                        monographItems.add(SectionItem(sectionName as String))
                        var position = 0
                        // Each section rescans every chapter, so a chapter whose section id is
                        // null or matches no title never appears in the list.
                        for (chapter in monographs) {
                            val sectionKey = (sectionId as Number).toInt()
                            val chapterSection = chapter.sectionId
                            if (chapterSection != null && sectionKey == chapterSection) {
                                position++
                                chapter.position = position
                                monographItems.add(ChapterItem(chapter))
                                // A matched chapter with a null chapterId throws
                                // NullPointerException here.
                                moMap[chapter.chapterId!!] = chapter
                            }
                        }
                    }

                    // Update the chapterList and notify the adapter
                    chapterList.clear()
                    chapterList.addAll(monographItems)
                    adapter.notifyDataSetChanged()
                }
            }

            else -> {
                val faqs = value as Map<*, *>?
                if (faqs != null && faqs.isNotEmpty()) {
                    // A non-empty map shows the child at the fragment's layoutType; a null or
                    // empty map falls back to child 0.
                    val layoutType = fragment.layoutType
                    fragment.binding!!.viewFlipper.displayedChild = layoutType
                    Log.d(fragment.logTag, "initViewFlipper full = " + layoutType)
                } else {
                    fragment.binding!!.viewFlipper.displayedChild = 0
                    Log.d(fragment.logTag, "initViewFlipper null = 0")
                }
            }
        }

    }
}
