/*
 * Writes the given chapter list through ProgramQueryCallable in mode 3 inside a Room transaction.
 * After that it logs the step and records in shared preferences that chapters have been synced.
 */
package app.viewmodel

import android.util.Log
import androidx.core.content.edit
import androidx.room.CoroutinesRoom
import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl
import ds.writers.ProgramQueryCallable
import ds.writers.ChapterDao
import kotlinx.coroutines.CoroutineScope

class PopulateChaptersCoroutine(private val viewModel: ChaptersViewModel, private val outList: ArrayList<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.repository.cache as ChapterDao
        val callable = ProgramQueryCallable(3, dao, outList)
        // If this throws, the steps below are skipped and the synced flag is left as it was.
        CoroutinesRoom.execute(dao.database as DsDroidDatabase_Impl, true, callable)
        Log.i("ChaptersViewModel", "Ck->> populateInitialData")
        // edit with default arguments uses apply, so the flag is written to disk asynchronously.
        viewModel.sharedPreferences.edit { putBoolean("key_fs_dsa_chapter_synced", true) }
    }
}
