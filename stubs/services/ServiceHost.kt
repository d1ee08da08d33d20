// Stand-in for Google Analytics measurement service internals (not served): host, log, error and event hooks.
package services

import android.content.Context
import android.os.Bundle
import android.util.Log

/**
 * Event and logging hooks for the measurement service; ServiceLog.Level writes every message under
 * the tag FA.
 */
interface ErrorEventListener {
    fun onErrorEvent(appId: String?, eventName: String?, bundle: Bundle)
}

interface EventLogger {
    fun logEventInternal(origin: String, name: String, params: Bundle, adReporting: Boolean, defaultOrigin: Boolean, timestamp: Long)
}

class ServiceLog {
    val warn = Level(Log.WARN)

    class Level(val priority: Int) {
        fun log(message: String) = Log.println(priority, "FA", message)
        fun logWith(e: Throwable, message: String) = Log.println(priority, "FA", "$message: $e")
    }
}

class ServiceHost(val context: Context, val log: ServiceLog) {
    companion object {
        fun requireInitialized(log: ServiceLog?): ServiceLog = checkNotNull(log) { "Component not created" }
    }
}

class ServiceHolder(val owner: Any?)
