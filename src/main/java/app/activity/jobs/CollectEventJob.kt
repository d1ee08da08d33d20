/*
 * Suspending job that collects faqViewModel.stateFlow into NoOpCollector and stays suspended until
 * that collection ends or is cancelled.
 */
package app.activity.jobs

import com.seldedex.datastructures.MainActivity

import kotlinx.coroutines.CoroutineScope

class CollectEventJob(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.faqViewModel.stateFlow.collect(NoOpCollector)
    }
}
