/*
 * Exposes one FAQ state flow under three names. It launches the Room FAQ query and the
 * chapter-list insert in viewModelScope. At construction it builds a live data driven by
 * DownloadFaqsCoroutine on its own coroutine scope.
 */
package app.viewmodel

import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.FaqRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class FaqViewModel(val repository: FaqRepository) : ViewModel() {
    /**
     * stateFlow and faqList are the same object as state.
     */
    val state: MutableStateFlow<Any?> = MutableStateFlow(null)
    val stateFlow = state
    val faqList = state

    fun loadFaqs() {
        viewModelScope.launch { LoadFaqsCoroutine(this@FaqViewModel)(this) }
    }

    fun insertChapterList(list: ArrayList<*>?) {
        viewModelScope.launch { InsertChaptersCoroutine(this@FaqViewModel, list)(this) }
    }

    init {
        val context: CoroutineContext = Dispatchers.IO
        val block = DownloadFaqsCoroutine(this)
        // Live data driven by the FAQ download block; the instance is not kept
        val liveData = androidx.lifecycle.i_2()
        liveData.l = SafeIterableMap<Any?, Any?>()
        // Dispatchers.IO holds no Job, so this is null and the SupervisorJob has no parent; the
        // scope is not cancelled when viewModelScope is.
        val job = context.get(Job)
        val supervisorJob = SupervisorJob(job)
        val mainDispatcher = Dispatchers.Main.immediate
        // plus lets the right-hand element replace one with the same key, so Dispatchers.IO
        // replaces Main.immediate as this scope's dispatcher.
        val scope = CoroutineScope(mainDispatcher.plus(context).plus(supervisorJob))
        liveData.m = I4.r_2(liveData, block, scope, H0.e_2(liveData, 1))
    }
}
