/*
 * Holds keys only; both names point at one key, so premium and full-stack reads always agree.
 */
package app.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey

/** The billing DataStore keys; premium status is the full-stack flag. */
class AppPreferences {
    companion object {
        val FULL_STACK = booleanPreferencesKey("full_stack")
        val PREMIUM_STATUS_KEY = FULL_STACK
    }
}
