package t3

import androidx.room.util.dropFtsSyncTriggers

// Room's DBUtil: p = dropFtsSyncTriggers.
object b_2 {
    @JvmStatic
    fun p(db: K0.c_2) = dropFtsSyncTriggers(db.db)
}
