/*
 * Suspends until block has finished inside a database transaction, then returns its result.
 */
package dbtx

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

// Runs a DAO block on Room's transaction executor.
object Transactions {
    suspend fun <R> execute(db: RoomDatabase, block: Callable<R>): R = CoroutinesRoom.execute(db, true, block)
}
