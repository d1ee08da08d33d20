package E0

import androidx.room.RoomDatabase

// RoomDatabase under its shrunk names: g = callbacks, a = open database, k = onOpen init.
abstract class s_2 : RoomDatabase() {
    @JvmField
    var g: List<Any?>? = null

    @JvmField
    var a: K0.c_2? = null

    fun k(db: K0.c_2) {
        mDatabase = db.db
        internalInitInvalidationTracker(db.db)
    }
}
