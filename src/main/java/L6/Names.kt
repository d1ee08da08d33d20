// kotlinx.coroutines core names under their shrunk names.
package L6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

typealias C_2 = CoroutineScope

object E_2 {
    fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
    suspend fun <T> x(context: CoroutineContext, block: suspend (CoroutineScope) -> T): T =
        withContext(context) { block(this) }
}

object M_2 {
    val b get() = Dispatchers.IO
}

object B_2 {
    val b get() = Job.Key
}

fun y0_2(parent: Job?) = SupervisorJob(parent)
