/*
 * Suspends while the view model's repository updates the given program.
 */
package app.programs.ui

import app.model.Program
import com.seldedex.datastructures.ui.programs.ProgramListFragment

suspend fun ProgramListFragment.ProgramItemCollector(item: Program) = viewModel.repository.update(item)
