/*
 * Emits null into the list view model's program state from a coroutine.
 */
package app.programs.ui

import com.seldedex.datastructures.ui.programs.ProgramListFragment

suspend fun ProgramListFragment.ProgramListStateCollector() = viewModel.programState.emit(null)
