/*
 * Opens the app's Room database through the app component and checks three things: its three
 * tables, the identity hash Room stored, and a user version of 4. It then closes the database and
 * builds a second Room instance on the same file name. Only that second open validates an existing
 * file, so the count query succeeding is what proves the stored schema is accepted.
 */
package com.seldedex.datastructures

import androidx.room.Room
import com.seldedex.datastructures.Seeding.column
import com.seldedex.datastructures.Seeding.component
import com.seldedex.datastructures.data.source.local.DsDroidDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    @Test
    fun appDatabaseOpensWithItsSchemaAndReopensValidated() {
        val app = RuntimeEnvironment.getApplication()
        val db = component().databaseProvider.get()
        val tables = column("SELECT name FROM sqlite_master WHERE type = 'table'")
        // containsAll is used rather than equality because the database also holds
        // room_master_table, which is queried on the next line.
        assertTrue(tables.containsAll(listOf("ds_tbl_programs", "ds_tbl_faqs", "ds_tbl_chapters")))
        assertEquals(listOf("f52ea3789b2bba4134d7eeffd97406bc"), column("SELECT identity_hash FROM room_master_table"))
        assertEquals(4, db.openHelper.writableDatabase.version)
        db.close()
        // opening the existing file runs DatabaseSchemaDelegate's schema check, which throws on a mismatch
        val again = Room.databaseBuilder(app, DsDroidDatabase::class.java, "ds_droid_internal.db").build()
        again.openHelper.writableDatabase.query("SELECT COUNT(*) FROM ds_tbl_programs").use { assertTrue(it.moveToFirst()) }
        again.close()
    }
}
