package app.datastore2

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

import app.wrapper.WrappedCallback

import kotlinx.coroutines.CoroutineScope

class DataStoreHolder(
    val name: String,
    val serializer: WrappedCallback?,
    val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    val scope: CoroutineScope
) {

    /**
     * Volatile so that a thread reading instance without holding lock sees the latest assignment.
     */
    @Volatile
    var instance: DataStore<Preferences>? = null

    val lock = Any()
}
