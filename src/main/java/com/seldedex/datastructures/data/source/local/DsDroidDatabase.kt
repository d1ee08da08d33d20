/*
 * Database that exposes the three table DAOs and can wipe all three tables in one transaction.
 */
package com.seldedex.datastructures.data.source.local

import app.schema.DelegateDatabase
import ds.writers.ChapterDao
import ds.writers.FaqDao
import ds.writers.ProgramDao

// The app's Room database (ds_droid_internal.db, version 4); Room loads DsDroidDatabase_Impl by name.
abstract class DsDroidDatabase : DelegateDatabase() {
    abstract fun programDao(): ProgramDao
    abstract fun faqDao(): FaqDao
    abstract fun chapterDao(): ChapterDao

    /**
     * Favourites live in the programs table, so this returns whatever programDao returns.
     */
    fun favouriteDao(): ProgramDao = programDao()

    override fun clearAllTables() {
        // Throws when called on the main thread, because the deletes and the VACUUM block.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            // One transaction, so all three tables are emptied or none are.
            beginTransaction()
            db.execSQL("DELETE FROM `ds_tbl_programs`")
            db.execSQL("DELETE FROM `ds_tbl_faqs`")
            db.execSQL("DELETE FROM `ds_tbl_chapters`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so it runs only once none is open.
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }
}
