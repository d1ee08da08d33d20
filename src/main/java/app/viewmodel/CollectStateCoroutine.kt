package app.viewmodel

import app.dsa.ChannelFlowBlock

class CollectStateCoroutine(private val viewModel: ChaptersViewModel) : suspend (L6.C_2) -> Unit {
    override suspend fun invoke(scope: L6.C_2) {
        val repository = viewModel.repository
        val source = O6.b_2(ChannelFlowBlock(repository, null), t6.j_2.a, -2, N6.a_2.SUSPEND, 0)
        // Values pass through ViewModelFlowAction index 1 before they reach the collector.
        O6.j_2(source, ViewModelFlowAction(viewModel, null, 1))
            .c(O6.n_2(2, viewModel, scope))
    }
}
