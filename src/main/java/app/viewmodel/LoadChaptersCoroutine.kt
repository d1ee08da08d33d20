package app.viewmodel

import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl
import ds.writers.ProgramQueryCallable
import ds.writers.ChapterDao

class LoadChaptersCoroutine(private val viewModel: ChaptersViewModel) : suspend (L6.C_2) -> Unit {
    override suspend fun invoke(scope: L6.C_2) {
        val dao = viewModel.repository.cache as ChapterDao
        // This query has no bound arguments. Ordering by chapter_category keeps chapters of the
        // same category adjacent.
        val query = E0.v_2.e(
            0,
            "SELECT * FROM ds_tbl_chapters ORDER BY chapter_category"
        )
        // This must name every table the query reads.
        val tables = arrayOf("ds_tbl_chapters")
        val callable = ProgramQueryCallable(4, dao, query)
        val database = dao.database as DsDroidDatabase_Impl
        val flow = j3.i_2(E0.d_2(database, tables, callable, null))
        O6.j_2(flow, ViewModelFlowAction(viewModel, null, 0))
            .c(O6.s_2(viewModel, 2))
    }
}
