/*
 * Emits null into the detail view model's program state from a coroutine.
 */
package app.programs.ui

import com.seldedex.datastructures.ui.programs.ProgramDetailFragment

suspend fun ProgramDetailFragment.ProgramDetailStateCollector() = viewModel.programState.emit(null)
