/*
 * Holds the chapter, FAQ, program and sync state as state flows for the screens to observe.
 * fetchChapters starts the repository-driven collection in viewModelScope. Coroutines such as
 * EmitIntCoroutine and the chapter loaders write into these same flows.
 */
package app.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dsa.RecaptchaCallWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChaptersViewModel(
    val repository: RecaptchaCallWrapper,
    val sharedPreferences: SharedPreferences,
) :
    ViewModel() {

    /**
     * Each flow starts at null until a loader publishes data.
     */
    val chaptersState: MutableStateFlow<Any?> = MutableStateFlow(null)
    val faqsState: MutableStateFlow<Any?> = MutableStateFlow(null)
    val programsState: MutableStateFlow<Any?> = MutableStateFlow(null)

    init {
        // Two further state holders are created but not kept
        MutableStateFlow<Any?>(null)
        MutableStateFlow<Any?>(null)
    }

    /**
     * Starts at Int.MIN_VALUE rather than null, so observers of sync always receive an Int.
     */
    val syncState: MutableStateFlow<Any?> = MutableStateFlow(Int.MIN_VALUE)

    /**
     * Every alias below refers to one of the three flows, not a copy: chapters and chapterList
     * share chaptersState, programs and collectedChapters share programsState, faqs and
     * chaptersNumberMapping share faqsState.
     */
    val chapters = chaptersState
    val faqs = faqsState
    val programs = programsState
    val sync = syncState
    val collectedChapters = programsState
    val chapterList = chaptersState
    val chaptersNumberMapping = faqsState

    /**
     * The launch is tied to viewModelScope, so collection stops when the view model is cleared.
     */
    fun fetchChapters() {
        viewModelScope.launch { CollectStateCoroutine(this@ChaptersViewModel)(this) }
    }

    init {
        MutableLiveData<Any?>()
    }
}
