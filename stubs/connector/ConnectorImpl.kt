// Stand-in for the Firebase Analytics connector (not served): forwards events to the measurement SDK.
package connector

import android.os.Bundle

class ConnectorImpl(val appMeasurement: Measurement) {
    class Measurement(val impl: Impl)

    fun interface Impl {
        fun zzz(origin: String, name: String, params: Bundle)
    }
}
