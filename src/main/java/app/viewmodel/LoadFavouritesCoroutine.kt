package app.viewmodel

import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl
import ds.writers.ProgramDao
import ds.writers.ProgramsCallable

class LoadFavouritesCoroutine(private val viewModel: FavouriteViewModel) : suspend (L6.C_2) -> Unit {
    override suspend fun invoke(scope: L6.C_2) {
        val dao = viewModel.repository.programDao as ProgramDao
        val query = E0.v_2.e(
            0,
            "SELECT * FROM ds_tbl_programs WHERE is_favourite = 1"
        )
        val tables = arrayOf("ds_tbl_programs")
        val callable = ProgramsCallable(dao, query, 1)
        val database = dao.database as DsDroidDatabase_Impl
        val flow = j3.i_2(E0.d_2(database, tables, callable, null))
        // Index 0 is used for both the action and the collector; the category load uses 1.
        O6.j_2(flow, FavouriteFlowAction(viewModel, null, 0))
            .c(FavouriteCollector(viewModel, 0))
    }
}
