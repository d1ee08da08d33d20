/*
 * Watches the programs marked as favourites. These are the rows with is_favourite equal to 1, read
 * through ProgramsCallable in mode 1. Errors go to FavouriteFlowAction in mode 0, and each result
 * goes to FavouriteCollector in mode 0.
 */
package app.viewmodel

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl
import ds.writers.ProgramDao
import ds.writers.ProgramsCallable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class LoadFavouritesCoroutine(private val viewModel: FavouriteViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.repository.programDao as ProgramDao
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM ds_tbl_programs WHERE is_favourite = 1",
            0
        )
        // A write anywhere in ds_tbl_programs re-runs the query, even when it changes no favourite
        // row.
        val tables = arrayOf("ds_tbl_programs")
        // Mode 1 here pairs with mode 0 in LoadProgramsByCategoryCoroutine, which uses the same
        // callable class.
        val callable = ProgramsCallable(dao, query, 1)
        val database = dao.database as DsDroidDatabase_Impl
        val flow = CoroutinesRoom.createFlow(database, false, tables, callable)
        // Errors thrown inside FavouriteCollector are not caught by this catch.
        flow.catch(FavouriteFlowAction(viewModel, null, 0))
            .collect(FavouriteCollector(viewModel, 0))
    }
}
