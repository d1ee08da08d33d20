/*
 * Returns the file in the app's datastore directory that backs the preferences store of this name.
 */
package app.files

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile

object DataStoreFiles {
    fun preferencesFile(context: Context, name: String) = context.preferencesDataStoreFile(name)
}
