// lifecycle-livedata's BlockRunner under its shrunk name: runs the block once, when asked.
package I4

import androidx.lifecycle.J_2
import androidx.lifecycle.i_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class r_2(
    val liveData: i_2,
    val block: suspend (J_2) -> Unit,
    val scope: CoroutineScope,
    val onDone: () -> Unit,
) {
    private var job: Job? = null

    fun a() {
        // A second call while job is set, even to a finished job, launches nothing.
        if (job != null) return
        job = scope.launch {
            block(J_2(liveData, coroutineContext))
            // onDone runs only when block returns normally; a thrown exception skips it.
            onDone()
        }
    }
}
