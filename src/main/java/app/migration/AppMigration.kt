/*
 * A Room migration whose work is picked by kind; only kind 7 does anything, and every other kind
 * leaves the database as it was.
 */
package app.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// The app's schema migrations; kind 7 is the 3 -> 4 step that adds ds_tbl_chapters.
class AppMigration(from: Int, to: Int, val kind: Int) : Migration(from, to) {
    override fun migrate(db: SupportSQLiteDatabase) {
        when (kind) {
            7 -> {
                // IF NOT EXISTS lets this step run on a database that already has the table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ds_tbl_chapters` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chapter_id` INTEGER, `chapter_category` INTEGER, `chapter_number` INTEGER, `chapter_display_name` TEXT, `chapter_content` BLOB, `is_bookmarked` INTEGER NOT NULL, `chapter_visualization` TEXT, `lastUpdate` INTEGER, `chapter_read_time` INTEGER NOT NULL)")
                // The unique index refuses two rows with one chapter_number, though SQLite still
                // allows many NULLs.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ds_tbl_chapters_chapter_number` ON `ds_tbl_chapters` (`chapter_number`)")
            }
        }
    }
}
