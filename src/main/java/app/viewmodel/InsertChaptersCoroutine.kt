package app.viewmodel

import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl
import ds.writers.ProgramQueryCallable
import ds.writers.FaqDao

class InsertChaptersCoroutine(private val viewModel: FaqViewModel, private val outList: ArrayList<*>?) : suspend (L6.C_2) -> Unit {
    override suspend fun invoke(scope: L6.C_2) {
        val dao = viewModel.repository.cache as FaqDao
        // outList may be null and is passed to the callable with index 5 as is.
        val callable = ProgramQueryCallable(5, dao, outList)
        E0.f_2.b(dao.database as DsDroidDatabase_Impl, callable)
    }
}
