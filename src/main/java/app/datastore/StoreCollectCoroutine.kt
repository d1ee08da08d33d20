package app.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext

/**
 * Reads the current state of the store and forwards its value to [collector],
 * then keeps forwarding cached updates until the store is closed.
 */
suspend fun StoreScope.collectStoreState(collector: FlowCollector<Any?>) {
    // The state is read in the store scope's context rather than the collector's.
    val state = withContext(scope.coroutineContext) { getState() }
    when (state) {
        is ValueState -> collector.emit(state.value)
        // Nothing has been read yet, which a collector never meets unless DataStore has a bug.
        is UnavailableState -> throw IllegalStateException(
            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
        )
        is FailureState -> throw state.cause
        // The store is closed, so the flow simply ends.
        is ClosedState -> return
    }
    // onCollectorStarted runs before the cache is collected. Updates stop at ClosedState, and
    // leading cached states that are the same instance already emitted above are skipped, so it is
    // not forwarded twice.
    val states = cache.flow
        .onStart { onCollectorStarted() }
        .takeWhile { it !is ClosedState }
        .dropWhile { it === state }
    // Unwraps every cached state into its value.
    val values = object : Flow<Any?> {
        override suspend fun collect(downstream: FlowCollector<Any?>) {
            states.collect(DataStoreEmitter(downstream, 0))
        }
    }
    // onCompletion runs on normal completion, failure and cancellation alike, so
    // onCollectorFinished always pairs with onCollectorStarted.
    collector.emitAll(values.onCompletion { onCollectorFinished() })
}
