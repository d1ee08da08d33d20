package app.viewmodel

import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl
import ds.writers.ProgramQueryCallable
import ds.writers.FaqDao

class LoadFaqsCoroutine(private val viewModel: FaqViewModel) : suspend (L6.C_2) -> Unit {
    override suspend fun invoke(scope: L6.C_2) {
        val dao = viewModel.repository.cache as FaqDao
        // With no ORDER BY clause, row order is whatever the database returns.
        val query = E0.v_2.e(0, "SELECT * FROM ds_tbl_faqs")
        val tables = arrayOf("ds_tbl_faqs")
        val callable = ProgramQueryCallable(6, dao, query)
        val database = dao.database as DsDroidDatabase_Impl
        val flow = j3.i_2(E0.d_2(database, tables, callable, null))
        // Action index 2 and collector index 3 are used here; the chapter load uses 0 and 2.
        O6.j_2(flow, ViewModelFlowAction(viewModel, null, 2))
            .c(O6.s_2(viewModel, 3))
    }
}
