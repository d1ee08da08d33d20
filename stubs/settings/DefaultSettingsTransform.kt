// Stand-in for Crashlytics settings transforms (not served): defaults, or version 3 JSON.
package settings

import appsettings.Settings
import appsettings.SettingsTransform
import org.json.JSONObject

open class DefaultSettingsTransform : SettingsTransform {
    override fun buildFromJson(timeProvider: DefaultSettingsTransform, json: JSONObject) = Settings(json.optInt("settings_version"), 3600)
}

class SettingsV3Transform : DefaultSettingsTransform() {
    override fun buildFromJson(timeProvider: DefaultSettingsTransform, json: JSONObject) =
        Settings(3, json.optInt("cache_duration", 3600))
}
