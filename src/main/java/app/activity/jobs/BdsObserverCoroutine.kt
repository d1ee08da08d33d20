package app.activity.jobs

import com.seldedex.datastructures.MainActivity

/**
 * Suspends until fullStack completes or the caller is cancelled; each value goes to branch 0.
 */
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
