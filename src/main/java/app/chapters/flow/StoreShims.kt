package app.chapters.flow

import androidx.datastore.preferences.core.Preferences
import app.datastore.StoreCache
import app.datastore.StoreScope

val StoreScope.h get() = cache
fun StoreCache.q() = currentState
fun Preferences.c(key: Preferences.Key<*>) = this[key]
