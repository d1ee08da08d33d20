package E0

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

// The block of Room's createFlow: re-runs the callable whenever one of the tables changes.
class d_2(db: RoomDatabase, tables: Array<String>, callable: Callable<*>, signal: Any?) {
    @Suppress("UNCHECKED_CAST")
    val flow: Flow<Any?> = CoroutinesRoom.createFlow(db, false, tables, callable as Callable<Any?>)
}
