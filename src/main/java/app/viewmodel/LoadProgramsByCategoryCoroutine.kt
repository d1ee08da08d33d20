/*
 * Watches the programs of one category through a Room flow. Its rows come from ProgramsCallable in
 * mode 0. Errors go to FavouriteFlowAction in mode 1, and results go to FavouriteCollector in mode
 * 1.
 */
package app.viewmodel

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl
import ds.writers.ProgramDao
import ds.writers.ProgramsCallable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class LoadProgramsByCategoryCoroutine(private val viewModel: FavouriteViewModel, private val category: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao2 = viewModel.repository
        val dao = dao2.programDao as ProgramDao
        // The argument count of 1 must match the single placeholder in the SQL.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM ds_tbl_programs WHERE category_name = ?",
            1
        )
        // Indexes are 1-based: a category of "Trees" binds to the only ?, giving rows whose
        // category_name equals "Trees" exactly.
        query.bindString(1, category)
        // Any write to ds_tbl_programs re-runs the query with the same bound category.
        val tables = arrayOf("ds_tbl_programs")
        val callable = ProgramsCallable(dao, query, 0)
        val database = dao.database as DsDroidDatabase_Impl
        val flow = CoroutinesRoom.createFlow(database, false, tables, callable)
        flow.catch(FavouriteFlowAction(viewModel, null, 1))
            .collect(FavouriteCollector(viewModel, 1))
    }
}
