package K0

import androidx.sqlite.db.SupportSQLiteStatement

// SupportSQLiteStatement: i = bindLong, f = bindNull, a = bindString, l = bindBlob.
class j_2(@JvmField val statement: SupportSQLiteStatement) {
    fun i(index: Int, value: Long) = statement.bindLong(index, value)
    fun f(index: Int) = statement.bindNull(index)
    fun a(index: Int, value: String) = statement.bindString(index, value)
    fun l(value: ByteArray, index: Int) = statement.bindBlob(index, value)
}
