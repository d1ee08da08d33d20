/*
 * Suspending job that collects chaptersViewModel.programs into a new BdsStateCollector built from
 * the activity and the value 1, suspending until collection ends or is cancelled.
 */
package app.activity.jobs

import com.seldedex.datastructures.MainActivity

import kotlinx.coroutines.CoroutineScope

class CollectStateJob(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.chaptersViewModel.programs.collect(
            BdsStateCollector(activity, 1)
        )
    }
}
