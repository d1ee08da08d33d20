/*
 * Supplies the update statement Room uses for ds_tbl_chapters rows. Parameters 1 to 10 set every
 * column and parameter 11 selects the row by _id. OR REPLACE lets SQLite delete any other row
 * whose constraint the new values would break.
 */
package ds.writers;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChapterUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {


    public ChapterUpdateAdapter(RoomDatabase database) {
        super(database);

    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `ds_tbl_chapters` SET `_id` = ?,`chapter_id` = ?,`chapter_category` = ?,`chapter_number` = ?,`chapter_display_name` = ?,`chapter_content` = ?,`is_bookmarked` = ?,`chapter_visualization` = ?,`lastUpdate` = ?,`chapter_read_time` = ? WHERE `_id` = ?";
    }

    // Nothing is bound to the statement.
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
    }
}
