package E0

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

// Room's EntityInsertionAdapter / EntityDeletionOrUpdateAdapter: b() = createQuery, d() = bind.
abstract class i_2(database: RoomDatabase) : SharedSQLiteStatement(database) {
    abstract fun b(): String

    open fun d(statement: K0.j_2, entity: Any?) {}

    override fun createQuery(): String = b()

    fun insert(entity: Any?): Long = withStatement { d(K0.j_2(it), entity); it.executeInsert() }

    fun insert(entities: Iterable<*>) = withStatement { stmt ->
        for (entity in entities) {
            d(K0.j_2(stmt), entity)
            stmt.executeInsert()
        }
    }

    fun handle(entity: Any?): Int = withStatement { d(K0.j_2(it), entity); it.executeUpdateDelete() }

    private inline fun <R> withStatement(block: (SupportSQLiteStatement) -> R): R {
        val stmt = acquire()
        try {
            return block(stmt)
        } finally {
            release(stmt)
        }
    }
}
