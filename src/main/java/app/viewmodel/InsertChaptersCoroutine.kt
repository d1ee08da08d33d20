/*
 * Hands the given list to ProgramQueryCallable in mode 5 with the FAQ DAO. Room runs it inside a
 * transaction, suspending until it finishes.
 */
package app.viewmodel

import androidx.room.CoroutinesRoom
import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl
import ds.writers.ProgramQueryCallable
import ds.writers.FaqDao
import kotlinx.coroutines.CoroutineScope

class InsertChaptersCoroutine(private val viewModel: FaqViewModel, private val outList: ArrayList<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if the repository's cache is not a FaqDao.
        val dao = viewModel.repository.cache as FaqDao
        val callable = ProgramQueryCallable(5, dao, outList)
        // Passing true for inTransaction makes Room roll back every write if the callable throws.
        CoroutinesRoom.execute(dao.database as DsDroidDatabase_Impl, true, callable)
    }
}
