/*
 * Programs table DAO that holds the database and its insert and update adapters, all set at
 * construction.
 */
package ds.writers

import androidx.room.RoomDatabase
import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl

// Room DAO of ds_tbl_programs.
class ProgramDao(db: DsDroidDatabase_Impl) {
    @JvmField val database: RoomDatabase = db
    /**
     * Same adapter kind as the FAQ DAO's insertIgnoreAdapter.
     */
    @JvmField val insertIgnoreAdapter = ProgramInsertAdapter(this, db, 1)
    @JvmField val updateAdapter = ProgramUpdateAdapter(this, db)

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
