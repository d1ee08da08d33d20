package dbtx

import androidx.room.RoomDatabase
import java.util.concurrent.Callable

// Runs a DAO block on Room's transaction executor.
object Transactions {
    suspend fun <R> execute(db: RoomDatabase, block: Callable<R>): R = E0.f_2.b(db, block)
}
