package E0

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

// Room's EntityInsertionAdapter / EntityDeletionOrUpdateAdapter: b() = createQuery, d() = bind.
abstract class i_2(database: RoomDatabase) : SharedSQLiteStatement(database) {
    abstract fun b(): String

    open fun d(statement: K0.j_2, entity: Any?) {}

    override fun createQuery(): String = b()

    fun insert(entity: Any?): Long {
        val stmt = acquire()
        try {
            d(K0.j_2(stmt), entity)
            return stmt.executeInsert()
        } finally {
            release(stmt)
        }
    }

    fun insert(entities: Iterable<*>) {
        val stmt = acquire()
        try {
            for (entity in entities) {
                d(K0.j_2(stmt), entity)
                stmt.executeInsert()
            }
        } finally {
            release(stmt)
        }
    }

    fun handle(entity: Any?): Int {
        val stmt = acquire()
        try {
            d(K0.j_2(stmt), entity)
            return stmt.executeUpdateDelete()
        } finally {
            release(stmt)
        }
    }
}
