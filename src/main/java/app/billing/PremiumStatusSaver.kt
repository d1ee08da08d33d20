/*
 * Writes the premium flag fixed at construction under PREMIUM_STATUS_KEY when run as a preferences
 * edit, overwriting any earlier value.
 */
package app.billing

import androidx.datastore.preferences.core.MutablePreferences
import app.catalog.ProductCatalog

/** Stores the premium flag in the preferences. */
class PremiumStatusSaver(private val premium: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[ProductCatalog.PREMIUM_STATUS_KEY] = premium
    }
}
