/*
 * Observes all rows of ds_tbl_faqs as a Room flow mapped by ProgramQueryCallable in mode 6. Errors
 * go to ViewModelFlowAction in mode 2, and each list goes to UiUpdateCollector in mode 3.
 */
package app.viewmodel

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.chapters.flow.UiUpdateCollector
import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl
import ds.writers.ProgramQueryCallable
import ds.writers.FaqDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class LoadFaqsCoroutine(private val viewModel: FaqViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if the repository's cache is not a FaqDao.
        val dao = viewModel.repository.cache as FaqDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ds_tbl_faqs", 0)
        // Any write to ds_tbl_faqs, including the insert in InsertChaptersCoroutine, triggers a
        // fresh query and emission.
        val tables = arrayOf("ds_tbl_faqs")
        val callable = ProgramQueryCallable(6, dao, query)
        val database = dao.database as DsDroidDatabase_Impl
        val flow = CoroutinesRoom.createFlow(database, false, tables, callable)
        // collect suspends until the scope is cancelled, because a Room flow does not complete by
        // itself.
        flow.catch(ViewModelFlowAction(viewModel, null, 2))
            .collect(UiUpdateCollector(viewModel, 3))
    }
}
