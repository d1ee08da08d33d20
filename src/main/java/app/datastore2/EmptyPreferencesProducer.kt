/*
 * Migration producer that ignores its context and returns an empty list, so a DataStore built with
 * it runs no migrations. DEFAULT is a shared instance.
 */
package app.datastore2

import android.content.Context

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

class EmptyPreferencesProducer : (Context) -> List<DataMigration<Preferences>> {

    override fun invoke(context: Context): List<DataMigration<Preferences>> {
        return emptyList()
    }

    companion object {
        val DEFAULT = EmptyPreferencesProducer()
    }
}
