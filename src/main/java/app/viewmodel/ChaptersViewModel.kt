package app.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dsa.RecaptchaCallWrapper
import kotlinx.coroutines.launch

class ChaptersViewModel(
    val repository: RecaptchaCallWrapper,
    val sharedPreferences: SharedPreferences,
) :
    ViewModel() {

    val chaptersState: O6.C_2 = O6.z_2.a(null)
    val faqsState: O6.C_2 = O6.z_2.a(null)
    val programsState: O6.C_2 = O6.z_2.a(null)

    init {
        // Two further state holders are created but not kept
        O6.z_2.a(null)
        O6.z_2.a(null)
    }

    /**
     * Unlike the three other holders, this one starts at Int.MIN_VALUE rather than null.
     */
    val syncState: O6.C_2 = O6.z_2.a(Int.MIN_VALUE)

    /**
     * These aliases point to the same holders, not copies.
     */
    val chapters = chaptersState
    val faqs = faqsState
    val programs = programsState
    val sync = syncState
    val collectedChapters = programsState
    val chapterList = chaptersState
    val chaptersNumberMapping = faqsState

    fun fetchChapters() {
        viewModelScope.launch { CollectStateCoroutine(this@ChaptersViewModel)(this) }
    }

    init {
        androidx.lifecycle.K()
    }
}
