/*
 * Turns Program entities into rows of ds_tbl_programs for Room. createQuery supplies the SQL, and
 * bind fills its nine placeholders for each entity in the order of the column list. The final mode
 * field, chosen at construction, picks REPLACE (0) or IGNORE (anything else), so the text and the
 * binding cannot drift apart. The program reads in ProgramQueryCallable map the same nine columns
 * back into Program objects.
 */
package ds.writers;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import converters.Converters;

import entities.Program;

import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl;

public final class ProgramInsertAdapter extends EntityInsertionAdapter<Object> {
    public final int mode;
    public final ProgramDao programDao;

    public ProgramInsertAdapter(ProgramDao programDao, DsDroidDatabase_Impl database, int mode) {
        super(database);
        this.mode = mode;
        this.programDao = programDao;
    }

    // Mode 0 replaces a conflicting row, any other mode ignores it.
    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
            // nullif(?, 0) makes an id of 0 become NULL in _id, while an id such as 5 is kept.
            return "INSERT OR REPLACE INTO `ds_tbl_programs` (`_id`,`program_id`,`program_title`,`category_name`,`category_display_name`,`program_path`,`is_favourite`,`program_code`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            default:
            return "INSERT OR IGNORE INTO `ds_tbl_programs` (`_id`,`program_id`,`program_title`,`category_name`,`category_display_name`,`program_path`,`is_favourite`,`program_code`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (mode) {
            case 0: {
            // Bind positions 1 to 9 follow the column list in createQuery. Both mode branches bind
            // the same values in the same order, so they differ only in the SQL they were prepared
            // with.
            final Program program = (Program) entity;
        statement.bindLong(1, program.id);
        // Nullable fields go to bindNull before any unboxing, so a null programId never reaches
        // intValue() and cannot throw there.
        if (program.programId == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, program.programId.intValue());
        }
        if (program.programTitle == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, program.programTitle);
        }
        if (program.categoryName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, program.categoryName);
        }
        if (program.categoryDisplayName == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, program.categoryDisplayName);
        }
        if (program.programPath == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, program.programPath);
        }
        // The flag is written as 1 or 0, and reads in ProgramQueryCallable treat any nonzero value
        // as true.
        statement.bindLong(7, program.isFavourite ? 1 : 0);
        if (program.programCode == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, program.programCode);
        }
         // The date is converted to a Long first, and a null conversion result is written as SQL
         // NULL at position 9.
         final Long tmp = Converters.dateToTimestamp(program.date);
        if (tmp == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, tmp);
        }
            break;
            }
            default: {
                // As the last case of the switch, this branch needs no break.
                final Program program = (Program) entity;
        statement.bindLong(1, program.id);
        if (program.programId == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, program.programId.intValue());
        }
        if (program.programTitle == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, program.programTitle);
        }
        if (program.categoryName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, program.categoryName);
        }
        if (program.categoryDisplayName == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, program.categoryDisplayName);
        }
        if (program.programPath == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, program.programPath);
        }
        statement.bindLong(7, program.isFavourite ? 1 : 0);
        if (program.programCode == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, program.programCode);
        }
         final Long tmp2 = Converters.dateToTimestamp(program.date);
        if (tmp2 == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, tmp2);
        }
            }
        }
       
    }
}
