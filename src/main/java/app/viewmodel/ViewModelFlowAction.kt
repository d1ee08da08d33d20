/*
 * A catch handler that logs a failure with the view model's class name and a flow index, and a
 * collector that writes emitted lists into FavouriteViewModel's flows by kind.
 */
package app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

// The catch action of the view models' flows: logs the failure, the flow then ends.
class ViewModelFlowAction(
    private val viewModel: Any?,
    private val continuation: Any?,
    private val index: Int,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        // Passing e logs its stack trace too.
        Log.e(viewModel?.javaClass?.simpleName, "Ck->> flow $index failed: ${e.message}", e)
    }
}

typealias FavouriteFlowAction = ViewModelFlowAction

// Kind 0 passes favourites to stateFlow, kind 1 a category's programs to listEvents.
class FavouriteCollector(private val viewModel: FavouriteViewModel, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Only List is checked here: a non-list throws, while wrong elements fail later when read;
        // any kind but 0 writes programs.
        val list = value as List<entities.Program>?
        if (kind == 0) viewModel.stateFlow.emit(list) else viewModel.programs.emit(list)
    }
}
