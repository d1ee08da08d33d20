/*
 * Supplies Room's update statement for ds_tbl_programs and binds one Program into it. Positions 1
 * to 9 set all nine columns, and position 10 matches the row by _id. Room runs this for each
 * entity. OR REPLACE lets SQLite delete another row whose constraint the new values would break,
 * instead of failing.
 */
package ds.writers;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import converters.Converters;

import entities.Program;

import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl;

public final class ProgramUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final ProgramDao programDao;

    public ProgramUpdateAdapter(ProgramDao programDao, DsDroidDatabase_Impl database) {
        super(database);
        this.programDao = programDao;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `ds_tbl_programs` SET `_id` = ?,`program_id` = ?,`program_title` = ?,`category_name` = ?,`category_display_name` = ?,`program_path` = ?,`is_favourite` = ?,`program_code` = ?,`date` = ? WHERE `_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        final Program program = (Program) entity;
        // Position 1 sets _id to the same id that position 10 matches in WHERE, so the key of the
        // updated row stays as it was. An entity with id 3 rewrites row 3, and no row changes if
        // none has that id.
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
        // Same conversion as the insert path, so a null result writes SQL NULL to date.
        final Long tmp = Converters.dateToTimestamp(program.date);
        if (tmp == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, tmp);
        }
        // The id is bound once more for the WHERE clause.
        statement.bindLong(10, program.id);
    }

}
