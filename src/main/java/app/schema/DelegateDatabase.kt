/*
 * Makes a RoomDatabase's callbacks, open database and tracker set-up public;
 * initInvalidationTracker stores db in mDatabase and then starts the tracker on it.
 */
package app.schema

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

// A RoomDatabase whose callbacks, open database and tracker set-up DatabaseSchemaDelegate can reach
// (RoomDatabase keeps its own protected).
abstract class DelegateDatabase : RoomDatabase() {
    @JvmField
    var callbacks: List<Any?>? = null

    @JvmField
    var openDatabase: SupportSQLiteDatabase? = null

    fun initInvalidationTracker(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }
}
