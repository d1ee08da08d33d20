// Stand-in for Crashlytics settings (not served): the parsed settings and their JSON transform.
package appsettings

import org.json.JSONObject
import settings.DefaultSettingsTransform

/**
 * Holds only a version and a cache duration; Crashlytics settings also carry an expiry time.
 */
class Settings(val version: Int, val cacheDurationSeconds: Int)

interface SettingsTransform {
    fun buildFromJson(timeProvider: DefaultSettingsTransform, json: JSONObject): Settings
}
