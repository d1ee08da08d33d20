/*
 * Declares the parts of a store. StoreState tells whether a value, a failure, nothing yet or a
 * closed store is current. StoreCache publishes states to its flow, and StoreCoordinator runs
 * blocks under its lock. Both refreshState and f read a state and publish it to the cache.
 */
package app.datastore

import app.dsa.RecaptchaCallWrapper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// DataStore 1.1 DataStoreImpl internals: the store, its in-memory cache, coordinator and states.
sealed class StoreState
class ValueState(val value: Any?) : StoreState()
class FailureState(val cause: Throwable) : StoreState()
object UnavailableState : StoreState()
object ClosedState : StoreState()

typealias StoreBlock = suspend () -> Any?

interface StoreCache {
    val flow: Flow<StoreState>
    val currentState: StoreState
    fun publish(state: StoreState)
}

interface StoreCoordinator {
    val updates: Flow<Unit>
    suspend fun <T> lock(block: suspend () -> T): T
}

interface StoreScope {
    val scope: CoroutineScope
    val initialization: RecaptchaCallWrapper
    val coordinator: StoreCoordinator
    val cache: StoreCache
    /**
     * stateHolder is the cache object itself, not a copy.
     */
    val stateHolder get() = cache
    fun coordinator() = coordinator
    suspend fun getState(): StoreState
    suspend fun readState(requireLock: Boolean): StoreState
    suspend fun refreshState() = cache.publish(readState(true))
    suspend fun onCollectorStarted()
    suspend fun onCollectorFinished()

    companion object {
        // Works like refreshState, but passes the caller's requireLock on instead of always true.
        suspend fun f(store: StoreScope, requireLock: Boolean) = store.cache.publish(store.readState(requireLock))
    }
}

/**
 * The cast throws if storage holds anything but a CompletableDeferred, null included.
 */
val RecaptchaCallWrapper.deferred get() = storage as CompletableDeferred<Unit>
