/*
 * Observes every chapter row as a Room flow. Rows are sorted by chapter_category.
 * ProgramQueryCallable in mode 4 maps the rows. Errors go to ViewModelFlowAction in mode 0, and
 * each result goes to UiUpdateCollector in mode 2.
 */
package app.viewmodel

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.chapters.flow.UiUpdateCollector
import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl
import ds.writers.ProgramQueryCallable
import ds.writers.ChapterDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class LoadChaptersCoroutine(private val viewModel: ChaptersViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.repository.cache as ChapterDao
        // The argument count is 0 because the SQL has no placeholders.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM ds_tbl_chapters ORDER BY chapter_category",
            0
        )
        // Room re-runs the query whenever one of these tables is invalidated by a write.
        val tables = arrayOf("ds_tbl_chapters")
        val callable = ProgramQueryCallable(4, dao, query)
        val database = dao.database as DsDroidDatabase_Impl
        val flow = CoroutinesRoom.createFlow(database, false, tables, callable)
        // A Room flow never completes, so collect suspends until the launching scope is cancelled.
        flow.catch(ViewModelFlowAction(viewModel, null, 0))
            .collect(UiUpdateCollector(viewModel, 2))
    }
}
