package E0

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

// RoomSQLiteQuery: e = acquire(sql, argc), a = bindString, m = release.
class v_2(@JvmField val query: RoomSQLiteQuery) : SupportSQLiteQuery by query {
    fun a(index: Int, value: String) = query.bindString(index, value)

    fun m() = query.release()

    companion object {
        @JvmStatic
        fun e(argCount: Int, sql: String) = v_2(RoomSQLiteQuery.acquire(sql, argCount))
    }
}
