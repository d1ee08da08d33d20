// kotlinx.coroutines.flow names under their shrunk names.
package O6

import app.chapters.flow.ChapterFlowCollector
import app.chapters.flow.UiUpdateCollector
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

typealias C_2 = MutableStateFlow<Any?>
typealias n_2 = ChapterFlowCollector
typealias s_2 = UiUpdateCollector

object z_2 {
    // NO_VALUE of SharedFlowImpl
    @JvmField
    val a_3 = Any()

    fun a(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

    // setBufferAt
    fun c(buffer: Array<Any?>, index: Long, value: Any?) {
        buffer[index.toInt() and (buffer.size - 1)] = value
    }
}

// CallbackFlowBuilder: callbackFlow(block) with the given context, capacity and overflow.
fun <T> b_2(
    block: suspend (ProducerScope<T>) -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
    unused: Int,
): Flow<T> = callbackFlow<T> { block(this) }.buffer(capacity, onBufferOverflow).flowOn(context)

// catch(action), collected with c(collector).
class j_2(
    val flow: Flow<Any?>,
    val action: suspend (FlowCollector<Any?>, Throwable) -> Unit,
) {
    suspend fun c(collector: FlowCollector<Any?>) = flow.catch { action(this, it) }.collect(collector)
}
