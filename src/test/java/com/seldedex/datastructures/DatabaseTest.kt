package com.seldedex.datastructures

import androidx.room.Room
import app.activity.jobs.AppComponent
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
        val app = RuntimeEnvironment.getApplication() as DsApplication
        val db = (app.generatedComponent() as AppComponent).databaseProvider.get()
        val sqlite = db.openHelper.writableDatabase
        val tables = sqlite.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
        }
        assertTrue(tables.containsAll(listOf("ds_tbl_programs", "ds_tbl_faqs", "ds_tbl_chapters")))
        sqlite.query("SELECT identity_hash FROM room_master_table").use {
            it.moveToFirst()
            assertEquals("f52ea3789b2bba4134d7eeffd97406bc", it.getString(0))
        }
        assertEquals(4, sqlite.version)
        db.close()
        // opening the existing file runs DatabaseSchemaDelegate's schema check, which throws on a mismatch
        val again = Room.databaseBuilder(app, DsDroidDatabase::class.java, "ds_droid_internal.db").build()
        again.openHelper.writableDatabase.query("SELECT COUNT(*) FROM ds_tbl_programs").use { assertTrue(it.moveToFirst()) }
        again.close()
    }
}
