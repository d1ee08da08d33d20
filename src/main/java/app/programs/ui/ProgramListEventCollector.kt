/*
 * Suspends while collecting the list view model's events into a UiUpdateCollector bound to this
 * fragment.
 */
package app.programs.ui

import app.chapters.flow.UiUpdateCollector
import com.seldedex.datastructures.ui.programs.ProgramListFragment

suspend fun ProgramListFragment.ProgramListEventCollector() = viewModel.listEvents.collect(
    UiUpdateCollector(this, 7),
)
