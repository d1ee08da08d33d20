/*
 * Runs one database task when called, selected by mode. Mode 0, and any mode not listed, reads
 * ds_tbl_programs rows into Program objects; mode 4 reads chapters, mode 6 reads faqs, and modes 3
 * and 5 insert a list of chapters or faqs inside one transaction. The first constructor serves
 * program reads through programDao, while the second takes any dao plus an argument that is either
 * a list to insert or a query to run. Reads return a new ArrayList and close their cursor on every
 * exit, and writes return null. finalize releases the query held by the read modes.
 */
package ds.writers;

import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import converters.Converters;

import entities.Chapter;
import entities.Faq;
import entities.Program;

import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * A raw Callable, so call() returns Object: an ArrayList for the read modes and null for modes 3
 * and 5.
 */
public final class ProgramQueryCallable implements Callable {
    /**
     * Set at construction. Both call() and finalize() switch on it, so the two must cover the same
     * modes.
     */
    public final int mode;
    public final ProgramDao programDao;
    /**
     * Set only when a RoomSQLiteQuery is passed. The second constructor leaves it null for a list
     * argument, and finalize skips it for modes 3 and 5.
     */
    public final RoomSQLiteQuery query;
    // Modes 3 to 6: the ChapterDao or FaqDao, and the list to insert (3, 5) or the query (4, 6).
    public final Object dao;
    /**
     * The raw argument of the second constructor, which modes 3 and 5 cast to Iterable.
     */
    public final Object items;

    /**
     * Used for program reads: dao points at the same programDao, and items stays null.
     */
    public ProgramQueryCallable(ProgramDao programDao, RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.programDao = programDao;
        this.query = query;
        this.dao = programDao;
        this.items = null;
    }

    /**
     * arg is tested with instanceof so that a list and a query can share this parameter. A query
     * also lands in query, and anything else leaves query null.
     */
    public ProgramQueryCallable(int mode, Object dao, Object arg) {
        this.mode = mode;
        this.programDao = null;
        this.query = arg instanceof RoomSQLiteQuery ? (RoomSQLiteQuery) arg : null;
        this.dao = dao;
        this.items = arg;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                // The query runs on the DAO's database with no cancellation signal, which is the
                // null argument.
                final Cursor cursor = ((DsDroidDatabase_Impl) this.programDao.database).query(query, null);
                try {
                    int rawProgramId;
                    // Each column index is looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws if the result lacks the column, so a SELECT
                    // that omits one fails before any row is read.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    final int programIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program_id");
                    final int programTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program_title");
                    final int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
                    final int categoryDisplayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_display_name");
                    final int programPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program_path");
                    final int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
                    final int programCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program_code");
                    final int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    // Sized to the row count so the list does not grow while it fills. An empty
                    // result gives an empty list, not null.
                    final ArrayList destination = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int id = cursor.getInt(idIndex);
                        Integer programId;
                        // getInt returns a primitive int and cannot report NULL, so isNull is
                        // checked first to keep SQL NULL as a null Integer.
                        if (cursor.isNull(programIdIndex)) {
                            programId = null;
                        } else {
                            rawProgramId = cursor.getInt(programIdIndex);
                            programId = rawProgramId;
                        }
                        String programTitle;
                        if (cursor.isNull(programTitleIndex)) {
                            programTitle = null;
                        } else {
                            programTitle = cursor.getString(programTitleIndex);
                        }
                        String categoryName;
                        if (cursor.isNull(categoryNameIndex)) {
                            categoryName = null;
                        } else {
                            categoryName = cursor.getString(categoryNameIndex);
                        }
                        String categoryDisplayName;
                        if (cursor.isNull(categoryDisplayNameIndex)) {
                            categoryDisplayName = null;
                        } else {
                            categoryDisplayName = cursor.getString(categoryDisplayNameIndex);
                        }
                        String programPath;
                        if (cursor.isNull(programPathIndex)) {
                            programPath = null;
                        } else {
                            programPath = cursor.getString(programPathIndex);
                        }
                        // Any nonzero value, such as 1 or 2, reads as true; only 0 reads as false.
                        final boolean isFavourite = cursor.getInt(isFavouriteIndex) != 0;
                        String programCode;
                        if (cursor.isNull(programCodeIndex)) {
                            programCode = null;
                        } else {
                            programCode = cursor.getString(programCodeIndex);
                        }
                        // A NULL date column stays null all the way to the Program. Otherwise the
                        // stored milliseconds build the Date, so 86400000 becomes one day after
                        // the epoch.
                        Long timestamp;
                        if (cursor.isNull(dateIndex)) {
                            timestamp = null;
                        } else {
                            timestamp = cursor.getLong(dateIndex);
                        }
                        final Long millis = timestamp;
                        Date date = null;
                        if (millis != null) {
                            final long longValue = millis.longValue();
                            date = new Date(longValue);
                        }
                        destination.add(new Program(id, programId, programTitle, categoryName, categoryDisplayName, programPath, isFavourite, programCode, date));
                    }
                    // The list is returned from inside try, and the finally block still closes the
                    // cursor before call() returns.
                    return destination;
                } finally {
                    // Closing in finally releases the cursor even when a column lookup or the row
                    // mapping throws.
                    cursor.close();
                }
            }

            // Mode 3 inserts chapters (REPLACE), mode 5 faqs (IGNORE, so stored flags survive), in one
            // transaction. A null list does nothing.
            case 3:
            case 5: {
                if (this.items == null) {
                    return null;
                }
                // Mode 3 casts dao to ChapterDao and mode 5 casts it to FaqDao, so a dao of the
                // other type fails here with a ClassCastException.
                final RoomDatabase database = mode == 3 ? ((ChapterDao) dao).database : ((FaqDao) dao).database;
                final EntityInsertionAdapter adapter = mode == 3 ? ((ChapterDao) dao).insertAdapter : ((FaqDao) dao).insertIgnoreAdapter;
                // All rows go into one transaction. If insert throws, setTransactionSuccessful is
                // skipped and endTransaction rolls every row back, so a partly inserted list is
                // never committed.
                database.beginTransaction();
                try {
                    // items must be an Iterable of entities that the chosen adapter can bind. The
                    // adapter prepares its statement once and binds it for each element.
                    adapter.insert((Iterable) this.items);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }

            // Mode 4 reads ds_tbl_chapters rows into Chapter entities.
            case 4: {
                // Column indexes are found by name before the loop, as in mode 0, and each row
                // maps straight into the Chapter constructor in column order.
                final Cursor cursor = ((DsDroidDatabase_Impl) ((ChapterDao) dao).database).query(query, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    final int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_id");
                    final int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_category");
                    final int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_number");
                    final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_display_name");
                    final int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_content");
                    final int bookmarkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_bookmarked");
                    final int visualizationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_visualization");
                    final int lastUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdate");
                    final int readTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_read_time");
                    final ArrayList destination = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each nullable column is tested with isNull before its getter, and
                        // is_bookmarked reads true for any nonzero value. lastUpdate goes through
                        // Converters.fromTimestamp, which receives null when the column is NULL.
                        destination.add(new Chapter(cursor.getInt(idIndex),
                                cursor.isNull(chapterIdIndex) ? null : cursor.getInt(chapterIdIndex),
                                cursor.isNull(categoryIndex) ? null : cursor.getInt(categoryIndex),
                                cursor.isNull(numberIndex) ? null : cursor.getInt(numberIndex),
                                cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                                cursor.isNull(contentIndex) ? null : cursor.getBlob(contentIndex),
                                cursor.getInt(bookmarkedIndex) != 0,
                                cursor.isNull(visualizationIndex) ? null : cursor.getString(visualizationIndex),
                                Converters.fromTimestamp(cursor.isNull(lastUpdateIndex) ? null : cursor.getLong(lastUpdateIndex)),
                                cursor.getInt(readTimeIndex)));
                    }
                    return destination;
                } finally {
                    cursor.close();
                }
            }

            // Mode 6 reads ds_tbl_faqs rows into Faq entities.
            case 6: {
                // Runs the faq query, which came in through the second constructor, on the
                // FaqDao's database with no cancellation signal.
                final Cursor cursor = ((DsDroidDatabase_Impl) ((FaqDao) dao).database).query(query, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    final int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "faq_question");
                    final int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "faq_ans");
                    final int favouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
                    final int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    final ArrayList destination = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Question and answer are read with getString without an isNull test.
                        // is_favourite stays an int, matching how FaqInsertAdapter binds it.
                        destination.add(new Faq(cursor.getInt(idIndex), cursor.getString(questionIndex),
                                cursor.getString(answerIndex), cursor.getInt(favouriteIndex),
                                Converters.fromTimestamp(cursor.isNull(dateIndex) ? null : cursor.getLong(dateIndex))));
                    }
                    return destination;
                } finally {
                    // The cursor is closed in finally on every exit, including a column lookup
                    // that throws.
                    cursor.close();
                }
            }

            // Any mode other than 0, 3, 4, 5 and 6, such as 1 or 2, takes this branch, which reads
            // programs exactly as mode 0 does.
            default: {
                final Cursor cursor = ((DsDroidDatabase_Impl) this.programDao.database).query(query, null);
                try {
                    int rawProgramId;
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    final int programIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program_id");
                    final int programTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program_title");
                    final int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
                    final int categoryDisplayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_display_name");
                    final int programPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program_path");
                    final int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
                    final int programCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program_code");
                    final int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    // Same sizing and column lookups as mode 0, so both program branches build
                    // identical Program objects from the same columns.
                    final ArrayList destination = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int id = cursor.getInt(idIndex);
                        Integer programId;
                        if (cursor.isNull(programIdIndex)) {
                            programId = null;
                        } else {
                            rawProgramId = cursor.getInt(programIdIndex);
                            programId = rawProgramId;
                        }
                        String programTitle;
                        if (cursor.isNull(programTitleIndex)) {
                            programTitle = null;
                        } else {
                            programTitle = cursor.getString(programTitleIndex);
                        }
                        String categoryName;
                        if (cursor.isNull(categoryNameIndex)) {
                            categoryName = null;
                        } else {
                            categoryName = cursor.getString(categoryNameIndex);
                        }
                        String categoryDisplayName;
                        if (cursor.isNull(categoryDisplayNameIndex)) {
                            categoryDisplayName = null;
                        } else {
                            categoryDisplayName = cursor.getString(categoryDisplayNameIndex);
                        }
                        String programPath;
                        if (cursor.isNull(programPathIndex)) {
                            programPath = null;
                        } else {
                            programPath = cursor.getString(programPathIndex);
                        }
                        final boolean isFavourite = cursor.getInt(isFavouriteIndex) != 0;
                        String programCode;
                        if (cursor.isNull(programCodeIndex)) {
                            programCode = null;
                        } else {
                            programCode = cursor.getString(programCodeIndex);
                        }
                        Long timestamp;
                        if (cursor.isNull(dateIndex)) {
                            timestamp = null;
                        } else {
                            timestamp = cursor.getLong(dateIndex);
                        }
                        final Long millis = timestamp;
                        Date date = null;
                        if (millis != null) {
                            final long longValue = millis.longValue();
                            date = new Date(longValue);
                        }
                        destination.add(new Program(id, programId, programTitle, categoryName, categoryDisplayName, programPath, isFavourite, programCode, date));
                    }
                    return destination;
                } finally {
                    cursor.close();
                }
            }
        }

    }

    /**
     * Runs only when the collector finalizes this callable and calls release() on the query in either
     * mode. Its timing therefore depends on garbage collection, not on when call() finishes.
     */
    @Override
    public final void finalize() {
        switch (mode) {
            case 0:
            this.query.release();
            break;
            // Modes 3 and 5 hold no query.
            case 3:
            case 5:
            break;
            default:
                // Every other mode, including 4 and 6 when built with a query argument, releases
                // the query here.
                this.query.release();
                break;
        }
    }
}
