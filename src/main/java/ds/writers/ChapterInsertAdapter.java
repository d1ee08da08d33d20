/*
 * Turns Chapter entities into rows of ds_tbl_chapters through Room's insertion adapter. Room asks
 * createQuery for the SQL text, then calls bind once per entity to fill the ten placeholders
 * before it runs the insert. The mode chosen at construction picks the conflict clause. Because
 * mode is final, the statement text and the binding stay paired for the adapter's whole life.
 */
package ds.writers;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import converters.Converters;

import entities.Chapter;

import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl;

public final class ChapterInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Set once at construction. 0 selects REPLACE, and every other value, such as 1, selects
     * IGNORE.
     */
    public final int mode;
    public final ChapterDao chapterDao;

    public ChapterInsertAdapter(ChapterDao chapterDao, DsDroidDatabase_Impl database, int mode) {
        super(database);
        this.mode = mode;
        this.chapterDao = chapterDao;
    }

    // Mode 0 replaces a conflicting row, any other mode ignores it.
    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
         // nullif(?, 0) turns a bound id of 0 into NULL for the _id column. Any other id, such as
         // 7, is stored as given.
         return "INSERT OR REPLACE INTO `ds_tbl_chapters` (`_id`,`chapter_id`,`chapter_category`,`chapter_number`,`chapter_display_name`,`chapter_content`,`is_bookmarked`,`chapter_visualization`,`lastUpdate`,`chapter_read_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
        default:
        return "INSERT OR IGNORE INTO `ds_tbl_chapters` (`_id`,`chapter_id`,`chapter_category`,`chapter_number`,`chapter_display_name`,`chapter_content`,`is_bookmarked`,`chapter_visualization`,`lastUpdate`,`chapter_read_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Parameter positions are 1-based and must follow the column list in createQuery(): 1 is _id and 10 is
     * chapter_read_time. Both mode branches bind identically.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (mode) {
            case 0: {
            // The adapter is typed on Object, so an entity that is not a Chapter fails here with a
            // ClassCastException before anything is bound.
            final Chapter chapter = (Chapter) entity;
        statement.bindLong(1, chapter.id);
        // Each nullable Integer is unboxed only after its null check, because intValue() on null
        // would throw; a null goes to bindNull instead. bindLong widens the int value to long.
        if (chapter.chapterId == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, chapter.chapterId.intValue());
        }
        if (chapter.chapterCategory == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3,chapter.chapterCategory.intValue());
        }
        if (chapter.chapterNumber == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, chapter.chapterNumber.intValue());
        }
        if (chapter.chapterDisplayName == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, chapter.chapterDisplayName);
        }
        if (chapter.chapterContent == null) {
            statement.bindNull(6);
        } else {
            // The content byte array is bound as a BLOB, which mode 4 of ProgramQueryCallable
            // reads back with getBlob.
            statement.bindBlob(6, chapter.chapterContent);
        }
        // The boolean is stored as 1 or 0, and the read path treats any nonzero value as true.
        statement.bindLong(7, chapter.isBookmarked ? 1 : 0);
        if (chapter.chapterVisualization == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, chapter.chapterVisualization);
        }
        // lastUpdate is converted before binding, and a null result takes the bindNull branch at position
        // 9 like the other nullable fields.
        final Long tmp = Converters.dateToTimestamp(chapter.lastUpdate);
        if (tmp == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, tmp);
        }
        // chapterReadTime is bound directly, with no null branch, and fills the last placeholder.
        statement.bindLong(10, chapter.chapterReadTime);
            break;
            }
            default: {
                final Chapter chapter = (Chapter) entity;
        statement.bindLong(1, chapter.id);
        if (chapter.chapterId == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, chapter.chapterId.intValue());
        }
        if (chapter.chapterCategory == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3,chapter.chapterCategory.intValue());
        }
        if (chapter.chapterNumber == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, chapter.chapterNumber.intValue());
        }
        if (chapter.chapterDisplayName == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, chapter.chapterDisplayName);
        }
        if (chapter.chapterContent == null) {
            statement.bindNull(6);
        } else {
            statement.bindBlob(6, chapter.chapterContent);
        }
        statement.bindLong(7, chapter.isBookmarked ? 1 : 0);
        if (chapter.chapterVisualization == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, chapter.chapterVisualization);
        }
        final Long tmp2 = Converters.dateToTimestamp(chapter.lastUpdate);
        if (tmp2 == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, tmp2);
        }
        statement.bindLong(10, chapter.chapterReadTime);
       break;
            }
        }
       
    }
}
