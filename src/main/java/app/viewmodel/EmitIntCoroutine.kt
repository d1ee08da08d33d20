/*
 * Writes its fixed integer into syncState, which observers of sync receive.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

class EmitIntCoroutine(private val viewModel: ChaptersViewModel, private val i: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.syncState.value = i
    }
}
