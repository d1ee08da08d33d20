/*
 * Session store names: a String preferences key, a holder of a nullable id, and an atomic slot
 * that starts empty.
 */
package u5

import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.concurrent.atomic.AtomicReference

// Firebase Sessions datastore names: the session-id key, the stored session and its holder.
object t_2 {
    val c = stringPreferencesKey("session_id")
}

class v_2(val sessionId: String?)

class K {
    val c = AtomicReference<v_2?>()
}
