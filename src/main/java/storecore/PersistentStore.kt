/*
 * Gives StoreScope and its state type local names, and wraps a single state read as a suspend
 * function.
 */
package storecore

import app.datastore.StoreScope

typealias PersistentStore = StoreScope
typealias StoreState = app.datastore.StoreState

// InitDataStore's locked step: reads the stored state.
class MigrationBlock(val store: PersistentStore, val init: Any?, val extra: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = store.readState(true)
}
