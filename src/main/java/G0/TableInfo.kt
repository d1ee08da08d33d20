package G0

import androidx.room.util.TableInfo
import K0.c_2

// TableInfo and its Column / ForeignKey / Index under their shrunk names.
class a_2(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int, defaultValue: String?, createdFrom: Int) {
    @JvmField val column = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
}

class b_2(table: String, onDelete: String, onUpdate: String, columns: List<String>, referenceColumns: List<String>) {
    @JvmField val key = TableInfo.ForeignKey(table, onDelete, onUpdate, columns, referenceColumns)
}

class d_2(name: String, unique: Boolean, columns: List<String>, orders: List<String>) {
    constructor(name: String, columns: List<String>) : this(name, false, columns, columns.map { "ASC" })

    @JvmField val index = TableInfo.Index(name, unique, columns, orders)
}

class e_2(@JvmField val info: TableInfo) {
    constructor(name: String, columns: Map<*, *>, foreignKeys: Set<*>, indices: Set<*>) : this(
        TableInfo(
            name,
            columns.entries.associate { it.key as String to (it.value as a_2).column },
            foreignKeys.mapTo(HashSet()) { (it as b_2).key },
            indices.mapTo(HashSet()) { (it as d_2).index },
        )
    )

    override fun equals(other: Any?) = other is e_2 && info == other.info
    override fun hashCode() = info.hashCode()
    override fun toString() = info.toString()

    companion object {
        @JvmStatic
        fun a(db: c_2, name: String) = e_2(TableInfo.read(db.db, name))
    }
}
