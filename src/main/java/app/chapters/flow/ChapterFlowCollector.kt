/*
 * Picks one of several collector behaviours by kind, and each behaviour reads the untyped target
 * and extra fields as a different object. Kind 0 forwards each value downstream and stores any
 * thrown failure in a shared reference before rethrowing. Kind 1 forwards values while a suspend
 * predicate holds and aborts on the first value that fails it. Kind 2 publishes chapter lists to
 * the view model, and any other kind turns a Preferences snapshot into a value for the downstream
 * collector. The constructor's kind must match what is passed as target and extra, or the casts in
 * emit throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.chapters.flow

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import app.dsa.Chapter
import app.viewmodel.ChaptersViewModel
import app.viewmodel.PopulateChaptersCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ChapterFlowCollector(
        val kind: Int,
        val target: Any?,
        val extra: Any?
) : FlowCollector<Any?>, org.commonmark.parser.InlineParserContext {

    // Kinds 16/18 (markdown): a pair, and the inline-parser context of delimiter processors and link definitions.
    val first get() = target
    val second get() = extra
    override fun getCustomDelimiterProcessors() = target as List<org.commonmark.parser.delimiter.DelimiterProcessor>
    override fun getLinkReferenceDefinition(label: String) = (extra as Map<*, *>)[label] as org.commonmark.node.LinkReferenceDefinition?

    constructor(predicate: suspend (Any?) -> Boolean, downstream: FlowCollector<Any?>) : this(1, downstream, predicate)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> try {
                (target as FlowCollector<Any?>).emit(value)
            } catch (e: Throwable) {
                // keep the failure for the caller, then rethrow it
                (extra as Ref.ObjectRef<Throwable?>).element = e
                throw e
            }
            1 -> if ((extra as suspend (Any?) -> Boolean)(value)) {
                (target as FlowCollector<Any?>).emit(value)
            } else {
                // Passing this collector as the abort's owner lets the operator that installed it
                // tell its own abort apart from one raised elsewhere, and collection stops at this
                // value.
                throw AbortFlowException(this)
            }
            2 -> emitChapters(value as ArrayList<Chapter>?)
            else -> {
                val preferences = value as Preferences
                (target as FlowCollector<Any?>).emit(u5.v_2(preferences[u5.t_2.c] as String?))
            }
        }
    }

    /**
     * A null list is ignored. Otherwise the list is emitted to collectedChapters before any
     * populate job is launched in the given scope.
     */
    suspend fun emitChapters(chapters: ArrayList<Chapter>?) {
        if (chapters == null) return
        Log.i("ChaptersViewModel", "Ck->> collected size -> : ${chapters.size}")
        val viewModel = target as ChaptersViewModel
        val coroutineScope = extra as CoroutineScope
        viewModel.collectedChapters.emit(chapters)
        if (chapters.size == 37) { // a list of exactly 37 chapters starts the populate job
            coroutineScope.launch {
                PopulateChaptersCoroutine(viewModel, chapters).invoke(this)
            }
        }
    }

}
