/*
 * Stores whether full-stack access was bought in a preferences DataStore file named
 * billing_preferences, read through fullStack and written by savePremium.
 */
package app.billing

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.datastore2.DataStoreHolder
import app.datastore2.EmptyPreferencesProducer
import app.viewmodel2.InitializerRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow

/**
 * Being top-level, one delegate serves every Context, and the SupervisorJob keeps one failed child
 * from cancelling the store's scope.
 */
private val Context.dataStore by DataStoreHolder(
    "billing_preferences", null, EmptyPreferencesProducer.DEFAULT, CoroutineScope(Dispatchers.IO + SupervisorJob())
)

/** The billing DataStore: fullStack emits whether full-stack access is stored. */
class BillingDataSource(private val context: Context) {
    val fullStack: Flow<Any?> = InitializerRegistry(context.dataStore.data)

    suspend fun savePremium(premium: Boolean) {
        // edit applies the saver as one atomic update and suspends until it is written.
        context.dataStore.edit(PremiumStatusSaver(premium))
    }
}
