// Stand-in for the Firebase Analytics connector's event receiver (not served).
package events

import android.os.Bundle

interface AnalyticsEventReceiver {
    fun onEvent(bundle: Bundle)
}
