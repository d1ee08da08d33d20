/*
 * Handles flow values according to a mode fixed at construction. Mode 0 reads each value as the
 * full-stack flag and sets up ads when the flag is false. Any other mode reads each value as a
 * chapter list and only logs its size.
 */
package app.activity.jobs

import android.util.Log
import app.shared.AdHelper
import com.seldedex.datastructures.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class BdsStateCollector(
    private val self: MainActivity,
    private val value: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The qualified this reads the mode field, because the emit parameter shadows the name
        // value.
        this@BdsStateCollector.value.let {
            when (it) {
                0 -> {
                    val isFullStack = value as Boolean
                    Log.d(self.TAG, "bdsManager: FullStack $isFullStack")
                    if (!isFullStack) {
                        self.binding.adView.let {
                            self.adHelper = AdHelper(self, it)
                            val handler = UiUpdateHandler(self, 0)
                            self.viewModel.adsState.observe(self) { state -> handler(state) }
                        }
                    }
                }
                else -> {
                    // A null list is skipped without logging.
                    val chapters = value as List<*>?
                    chapters?.let {
                        Log.d(
                            self.TAG,
                            "Ck->>Chapters fetched remotely with size : ${it.size}"
                        )
                    }
                }
            }
        }
    }
}
