/*
 * Passes the list object itself to send, so the collector receives whatever was added to it up to
 * that moment. send suspends while the channel can't accept the value, and the scope argument
 * isn't read.
 */
package app.dsa

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import java.util.ArrayList

// Sends the collected chapters into the flow.
class DsaEmitCoroutine(
    val context: RecaptchaCallWrapper,
    val channel: ProducerScope<List<Any?>>,
    val items: ArrayList<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Log.e(context.tenant as String?, "Ck->> launch initiating send/emit")
        channel.send(items)
    }
}
