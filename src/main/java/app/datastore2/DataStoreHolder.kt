/*
 * Property delegate that holds at most one preferences DataStore and builds it on the first read,
 * using double-checked locking. The first read passes this holder's migrations, its scope and a
 * DataStoreProvider to PreferenceDataStoreFactory. The provider resolves the file from name. Later
 * reads return the cached instance without locking.
 */
package app.datastore2

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences

import app.wrapper.WrappedCallback

import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty

class DataStoreHolder(
    val name: String,
    val serializer: WrappedCallback?,
    val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    val scope: CoroutineScope
) {

    /**
     * Volatile so that a thread skipping the lock still sees an instance published by another
     * thread.
     */
    @Volatile
    var instance: DataStore<Preferences>? = null

    val lock = Any()

    /** One DataStore per holder, created on first use from the application context. */
    operator fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> =
        instance ?: synchronized(lock) {
            // Checked again under the lock so that two threads racing past the first check create
            // only one DataStore. The null argument is the factory's corruption handler, so none
            // is set.
            instance ?: thisRef.applicationContext.let { app ->
                PreferenceDataStoreFactory.create(null, produceMigrations(app), scope, DataStoreProvider(app, this))
            }.also { instance = it }
        }
}
