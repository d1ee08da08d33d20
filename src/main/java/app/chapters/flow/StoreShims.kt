/*
 * Short accessors for a store's cache and that cache's current state.
 */
package app.chapters.flow

import app.datastore.StoreCache
import app.datastore.StoreScope

val StoreScope.h get() = cache
fun StoreCache.q() = currentState
