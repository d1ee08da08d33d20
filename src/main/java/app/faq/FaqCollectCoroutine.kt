/*
 * Collects the view model's state flow into a UiUpdateCollector tied to this fragment.
 */
package app.faq

import app.chapters.flow.UiUpdateCollector
import com.seldedex.datastructures.ui.faqs.CueCardHostFragment

suspend fun CueCardHostFragment.collectFaqState() {
    vm.value.stateFlow.collect(UiUpdateCollector(this, 4))
}
