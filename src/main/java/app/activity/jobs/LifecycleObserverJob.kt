/*
 * Suspending job that runs BdsObserverCoroutine each time the activity's lifecycle reaches
 * STARTED. repeatOnLifecycle cancels that block when the lifecycle falls below STARTED and starts
 * it again on the next start, and the job stays suspended until the lifecycle is destroyed.
 */
package app.activity.jobs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.seldedex.datastructures.MainActivity

import kotlinx.coroutines.CoroutineScope

class LifecycleObserverJob(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val lifecycle = activity.lifecycle

        lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            BdsObserverCoroutine(activity)
        )
    }
}
