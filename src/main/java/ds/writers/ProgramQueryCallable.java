package ds.writers;

import E0.v_2;

import android.database.Cursor;

import entities.Program;

import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Reads ds_tbl_programs rows from the query into a list of Program. Both mode branches do the same
 * work.
 */
public final class ProgramQueryCallable implements Callable {
    public final int mode;
    public final ProgramDao programDao;
    public final v_2 query;


    public ProgramQueryCallable(ProgramDao programDao, v_2 query, int mode) {
        this.mode = mode;
        this.programDao = programDao;
        this.query = query;
    }

    /**
     * Returns an ArrayList with one Program per row, in cursor order. An empty result gives an
     * empty list, not null.
     */
    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                // The dao's database is cast to DsDroidDatabase_Impl, so any other database type
                // fails here with ClassCastException.
                final Cursor cursor = ((DsDroidDatabase_Impl) this.programDao.database).l(query);
                // The cursor is closed in finally, so it is released even when a read or the
                // Program constructor throws mid-loop.
                try {
                    int rawProgramId;
                    // Column positions are resolved once before the loop and reused for every row.
                    final int idIndex = a.a_2.F(cursor, "_id");
                    final int programIdIndex = a.a_2.F(cursor, "program_id");
                    final int programTitleIndex = a.a_2.F(cursor, "program_title");
                    final int categoryNameIndex = a.a_2.F(cursor, "category_name");
                    final int categoryDisplayNameIndex = a.a_2.F(cursor, "category_display_name");
                    final int programPathIndex = a.a_2.F(cursor, "program_path");
                    final int isFavouriteIndex = a.a_2.F(cursor, "is_favourite");
                    final int programCodeIndex = a.a_2.F(cursor, "program_code");
                    final int dateIndex = a.a_2.F(cursor, "date");
                    // The list is sized to the row count so it never has to grow while filling.
                    final ArrayList destination = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int id = cursor.getInt(idIndex);
                        Integer programId;
                        // Each nullable column is tested with isNull before it is read, so a SQL
                        // NULL stays null in the entity.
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
                        // Any nonzero integer counts as true, matching the 1 and 0 the writers
                        // store.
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
                            // Read as a long, because millisecond timestamps exceed int range.
                            timestamp = cursor.getLong(dateIndex);
                        }
                        // The stored value is taken as epoch milliseconds: a stored 1000 becomes
                        // new Date(1000), one second after the epoch.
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

            // Any mode other than 0 lands here and reads rows exactly as mode 0 does.
            default: {
                final Cursor cursor = ((DsDroidDatabase_Impl) this.programDao.database).l(query);
                try {
                    int rawProgramId;
                    final int idIndex = a.a_2.F(cursor, "_id");
                    final int programIdIndex = a.a_2.F(cursor, "program_id");
                    final int programTitleIndex = a.a_2.F(cursor, "program_title");
                    final int categoryNameIndex = a.a_2.F(cursor, "category_name");
                    final int categoryDisplayNameIndex = a.a_2.F(cursor, "category_display_name");
                    final int programPathIndex = a.a_2.F(cursor, "program_path");
                    final int isFavouriteIndex = a.a_2.F(cursor, "is_favourite");
                    final int programCodeIndex = a.a_2.F(cursor, "program_code");
                    final int dateIndex = a.a_2.F(cursor, "date");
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
     * Runs only when the collector finalizes this callable and calls m() on the query in either
     * mode. Its timing therefore depends on garbage collection, not on when call() finishes.
     */
    @Override
    public final void finalize() {
        switch (mode) {
            case 0:
            this.query.m();
            break;
            default:
                this.query.m();
                break;
        }
    }
}
