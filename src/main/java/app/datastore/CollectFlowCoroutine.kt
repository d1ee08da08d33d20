package app.datastore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate

/**
 * Waits until [store] has finished initializing, then handles its update notifications,
 * keeping only the latest one while a previous one is still being handled.
 */
suspend fun CoroutineScope.collectFlowState(store: StoreScope) {
    // No update is handled before initialization completes; an exceptional completion rethrows
    // here.
    store.initialization.deferred.await()
    store.coordinator.updates
        .conflate()
        .collect { store.refreshState() }
}
