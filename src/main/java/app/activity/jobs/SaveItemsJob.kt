/*
 * Suspending job that runs SaveItemsBlock inside a Room transaction on the DAO's database, passing
 * it 7, the DAO and the items.
 */
package app.activity.jobs

import androidx.room.withTransaction

import com.seldedex.datastructures.MainActivity
import ds.writers.ProgramDao

import kotlinx.coroutines.CoroutineScope

import java.util.ArrayList

class SaveItemsJob(
    private val activity: MainActivity,
    private val items: ArrayList<Any>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if the repository's dao is not a ProgramDao.
        val dao = activity.favouriteViewModel.repository.dao as ProgramDao
        dao.database.withTransaction(SaveItemsBlock(7, dao, items))
    }
}
