package E0

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import K0.c_2
import java.io.IOException

// RoomOpenHelper.Delegate: a create, b drop, h onCreate, i onOpen, j onPreMigrate, k validate.
abstract class t_2(version: Int) : RoomOpenHelper.Delegate(version) {
    abstract fun a(db: c_2)
    abstract fun b(db: c_2)
    abstract fun h(db: c_2)
    abstract fun i(db: c_2)

    @Throws(IOException::class)
    abstract fun j(db: c_2)

    @Throws(IOException::class)
    abstract fun k(db: c_2): u_2

    override fun createAllTables(db: SupportSQLiteDatabase) = a(c_2(db))
    override fun dropAllTables(db: SupportSQLiteDatabase) = b(c_2(db))
    override fun onCreate(db: SupportSQLiteDatabase) = h(c_2(db))
    override fun onOpen(db: SupportSQLiteDatabase) = i(c_2(db))
    override fun onPreMigrate(db: SupportSQLiteDatabase) = j(c_2(db))
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult = k(c_2(db))
}
