/*
 * When disposed under the flow's lock, this handle clears its own slot in the flow's buffer only
 * if index is at or past n() and the slot still holds this handle, then calls i().
 */
package app.chapters.flow

import kotlinx.coroutines.DisposableHandle
import kotlin.coroutines.Continuation

class SlotCancelHandle(
        val flow: O6.y_2,
        val index: Long,
        val value: Any?,
        val continuation: Continuation<Unit>
) : DisposableHandle {

    override fun dispose() {
        val flow = this.flow
        synchronized(flow) {
            if (index >= flow.n()) {
                val buffer = flow.f!!
                // only clear the slot while it still holds this handle
                if (buffer[index.toInt() and (buffer.size - 1)] !== this) return
                O6.z_2.c(buffer, index, O6.z_2.a_3)
                flow.i()
            }
        }
    }
}
