/*
 * Routes each emitted value by kind to one consumer. Kind 0 stores the value in a shared reference
 * and aborts the flow. Kind 1 calls StoreScope.f on the target unless the store's state is
 * ClosedState. Kinds 2 through 7 push chapter, FAQ, favourite and program data into view models or
 * fragments, and ignore null values. Any other kind sets the value into the target's c. The
 * expected type of target depends on kind, so a mismatched pair fails at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.chapters.flow

import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2
import com.seldedex.datastructures.ui.faqs.CueCardHostFragment
import com.seldedex.datastructures.ui.fav.FavouriteProgramListFragment
import com.seldedex.datastructures.ui.programs.ProgramDetailFragment
import com.seldedex.datastructures.ui.programs.ProgramListFragment
import com.talmelia.highlightjs.HighlightJsView
import app.viewmodel.ChaptersViewModel
import app.viewmodel.FaqViewModel
import app.datastore.ClosedState
import app.datastore.StoreScope
import app.dsa.Chapter
import app.dsa.Faq
import app.dsa.Program
import app.favourites.FavouriteProgram
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref
import java.util.HashMap

class UiUpdateCollector(
        val target: Any?,
        val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                // Aborting straight after the store means only the first value is kept, and the
                // flow ends there.
                throw AbortFlowException(this)
            }
            1 -> {
                val dataStore = target as StoreScope
                if (dataStore.h.q() !is ClosedState) {
                    StoreScope.f(dataStore, true)
                }
            }
            2 -> { // Map chapters with their number
                mapChaptersByNumber(value as List<Chapter>?)
            }
            3 -> {
                (value as List<Any?>?)?.also {
                    (target as FaqViewModel).faqList.emit(it)
                }
            }
            4 -> {
                (value as List<Faq>?)?.also {
                    val fragment = target as CueCardHostFragment
                    Log.d(fragment.logTag, "addFaqsItems: faqs no. : ${it.size} ")
                    fragment.cards.addAll(it)
                    fragment.sliderAdapter.submitList(it)
                    (fragment.binding!!.viewPager as ViewPager2).adapter!!.notifyDataSetChanged()
                }
            }
            5 -> {
                (value as List<FavouriteProgram>?)?.also {
                    val size = it.size
                    val fragment = target as FavouriteProgramListFragment
                    Log.d(fragment.logTag, "initDataObservers : liveData -> $size ")
                    // An empty list shows child 0 and leaves the adapter's previous list
                    // untouched. A non-empty list shows child 1 and submits the list.
                    if (size > 0) {
                        fragment.binding!!.viewFlipper.setDisplayedChild(1)
                        fragment.mAdapter.submitList(it)
                    } else {
                        fragment.binding!!.viewFlipper.setDisplayedChild(0)
                    }
                }
            }
            6 -> {
                (value as Program?)?.also {
                    val fragment = target as ProgramDetailFragment
                    (fragment.binding!!.databaseOutput as HighlightJsView).run {
                        this.setSource(it.sourceCode)
                    }
                    (fragment.binding!!.programContentTitle as AppCompatTextView).run {
                        this.text = it.title
                    }
                    Log.d(fragment.logTag, "programSelected-> $it ")
                }
            }
            7 -> {
                (value as List<Program>?)?.also {
                    val fragment = target as ProgramListFragment
                    // toList() hands the adapter a separate copy, so later changes to the emitted
                    // list object do not change what the adapter holds.
                    fragment.mAdapter.submitList(it.toList())
                    Log.i(fragment.logTag, "liveData size = ${it.size}")
                }
            }
            else -> {
                (target as u5.K).c.set(value as u5.v_2)
            }
        }
    }

    /**
     * Emits the list to chapterList, then builds a map from number to chapter and emits that map.
     * A null chapterNumber throws. Duplicate numbers keep the last chapter: if two chapters are
     * numbered 3, only the later one stays in the map.
     */
    suspend fun mapChaptersByNumber(chapters: List<Chapter>?) {
        if (chapters == null) return
        val viewModel = target as ChaptersViewModel
        viewModel.chapterList.emit(chapters)
        val mapChapterNumberWithChapters = HashMap<Int, Chapter>()
        chapters.forEach {
            val number = it.chapterNumber!!
            mapChapterNumberWithChapters[number] = it
            Log.d("mapChapterNumberWithChapters", "Ck->>> $number")
        }
        viewModel.chaptersNumberMapping.emit(mapChapterNumberWithChapters)
    }

}
