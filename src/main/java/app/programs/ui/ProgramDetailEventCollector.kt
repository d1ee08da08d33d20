/*
 * Suspends while collecting the detail view model's events into a UiUpdateCollector bound to this
 * fragment.
 */
package app.programs.ui

import app.chapters.flow.UiUpdateCollector
import com.seldedex.datastructures.ui.programs.ProgramDetailFragment

suspend fun ProgramDetailFragment.ProgramDetailEventCollector() =
    viewModel.detailEvents.collect(UiUpdateCollector(this, 6))
