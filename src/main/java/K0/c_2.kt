package K0

import androidx.sqlite.db.SupportSQLiteDatabase

// SupportSQLiteDatabase: n = execSQL.
class c_2(@JvmField val db: SupportSQLiteDatabase) {
    fun n(sql: String) = db.execSQL(sql)
}
