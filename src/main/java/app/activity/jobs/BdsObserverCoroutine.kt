/*
 * Starts the activity's full-stack observation by handing every value emitted by
 * bdsManager.fullStack to a BdsStateCollector in mode 0, which reads it as a Boolean.
 */
package app.activity.jobs

import com.seldedex.datastructures.MainActivity

suspend fun observeBds(self: MainActivity) {
    self.bdsManager
        .fullStack
        .collect(
            BdsStateCollector(
                self,
                0
            )
        )
}

// The block repeatOnLifecycle runs: observeBds(self).
class BdsObserverCoroutine(private val self: MainActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is unused.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = observeBds(self)
}
