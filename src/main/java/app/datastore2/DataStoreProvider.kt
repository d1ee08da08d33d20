/*
 * Supplies the DataStore factory with the preferences file that DataStoreFiles returns for the
 * given context and the holder's name.
 */
package app.datastore2

import android.content.Context

import app.files.DataStoreFiles

import java.io.File

class DataStoreProvider(
    private val context: Context,
    private val holder: DataStoreHolder
) : () -> File {

    override fun invoke(): File {
        // context is already the application context
        return DataStoreFiles.preferencesFile(
            context,
            holder.name
        )
    }
}
