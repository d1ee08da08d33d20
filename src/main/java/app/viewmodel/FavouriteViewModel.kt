/*
 * Holds favourites-screen state: program lists and the selected program in StateFlows, the chosen
 * category in LiveData, and a title string. loadProgramsByCategory runs in viewModelScope, so its
 * work is cancelled when the view model is cleared.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shared.FavouriteRepository
import entities.Program
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// The selected category index (0 to 6), also read as selectedPosition.
class CategoryLiveData : MutableLiveData<Int?>() {
    fun update(position: Int?) {
        // LiveData's value setter throws when called off the main thread.
        value = position
    }
}

class FavouriteViewModel(val repository: FavouriteRepository) : ViewModel() {
    val stateFlow = MutableStateFlow<List<Program>?>(null)
    val programs = MutableStateFlow<List<Program>?>(null)
    val listEvents: Flow<List<Program>?> = programs

    // The selected program, read under four names.
    val programState = MutableStateFlow<Program?>(null)
    /**
     * These are aliases, not copies, so emitting through any of them updates the rest.
     */
    val chapterFlow = programState
    val selectedProgram = programState
    val detailEvents: Flow<Program?> = programState

    val selectedCategory = CategoryLiveData()
    val selectedPosition = selectedCategory

    // The screen title / category name; nothing reads it.
    val title = MutableStateFlow<String?>(null)

    fun loadProgramsByCategory(category: String) {
        // Each call starts a new coroutine, and earlier loads are not cancelled.
        viewModelScope.launch { LoadProgramsByCategoryCoroutine(this@FavouriteViewModel, category)(this) }
    }

    suspend fun updateProgram(program: Program) {
        repository.update(program)
    }

    suspend fun unSelectChapter() {
        // A StateFlow emit never suspends; null clears the selection.
        programState.emit(null)
    }

    // Clears the category name only: the list's onDestroyView also runs on the way to the code
    // viewer, and the list must find its category again on the way back.
    fun unSelectCategory() {
        title.value = null
    }

    fun selectCategory(name: String) {
        // select, selectCategory and updateTitle all write title, and StateFlow skips a value
        // equal to the current one, so repeating a name notifies no one.
        title.value = name
    }

    fun select(key: String) {
        title.value = key
    }

    fun updateTitle(name: String) {
        title.value = name
    }
}
