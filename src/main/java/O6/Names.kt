// kotlinx.coroutines.flow names under their shrunk names.
package O6

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

/**
 * a_3 is a fresh object, so comparing by identity tells it apart from any value a flow could hold.
 */
object z_2 {
    // NO_VALUE of SharedFlowImpl
    @JvmField
    val a_3 = Any()

    // setBufferAt
    fun c(buffer: Array<Any?>, index: Long, value: Any?) {
        // The mask wraps the index into the array only when its size is a power of two; with size
        // 8, index 10 writes slot 2.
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
