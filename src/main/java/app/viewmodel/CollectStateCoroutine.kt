/*
 * Turns the chapters view model's repository into a channel-backed flow through ChannelFlowBlock.
 * Errors raised upstream go to ViewModelFlowAction in mode 1, and each emitted value goes to
 * ChapterFlowCollector in mode 2.
 */
package app.viewmodel

import app.chapters.flow.ChapterFlowCollector
import app.dsa.ChannelFlowBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlin.coroutines.EmptyCoroutineContext

class CollectStateCoroutine(private val viewModel: ChaptersViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        val source = O6.b_2(ChannelFlowBlock(repository, null), EmptyCoroutineContext, Channel.BUFFERED, BufferOverflow.SUSPEND, 0)
        // catch sees only upstream exceptions; an exception thrown inside the collector still
        // propagates out of invoke.
        source.catch(ViewModelFlowAction(viewModel, null, 1))
            .collect(ChapterFlowCollector(2, viewModel, scope))
    }
}
