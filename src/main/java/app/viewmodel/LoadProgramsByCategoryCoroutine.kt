package app.viewmodel

import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl
import ds.writers.ProgramDao
import ds.writers.ProgramsCallable

class LoadProgramsByCategoryCoroutine(private val viewModel: FavouriteViewModel, private val category: String) : suspend (L6.C_2) -> Unit {
    override suspend fun invoke(scope: L6.C_2) {
        val dao2 = viewModel.repository
        val dao = dao2.programDao as ProgramDao
        val query = E0.v_2.e(
            1,
            "SELECT * FROM ds_tbl_programs WHERE category_name = ?"
        )
        // The category is bound to placeholder 1, not concatenated, so quotes in it cannot change
        // the SQL.
        query.a(1, category)
        val tables = arrayOf("ds_tbl_programs")
        val callable = ProgramsCallable(dao, query, 0)
        val database = dao.database as DsDroidDatabase_Impl
        val flow = j3.i_2(E0.d_2(database, tables, callable, null))
        O6.j_2(flow, FavouriteFlowAction(viewModel, null, 1))
            .c(FavouriteCollector(viewModel, 1))
    }
}
