package ds.writers;

import E0.i_2;

import K0.j_2;

import converters.Converters;

import entities.Program;

import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl;

/**
 * Binds a Program into an UPDATE OR REPLACE keyed by _id. A uniqueness conflict deletes the other
 * row instead of failing the update.
 */
public final class ProgramUpdateAdapter extends i_2 {
    public final ProgramDao programDao;

    public ProgramUpdateAdapter(ProgramDao programDao, DsDroidDatabase_Impl database) {
        super(database);
        this.programDao = programDao;
    }

    @Override
    public final String b() {
        // There is no nullif here, so an id of 0 is both set and matched as 0.
        return "UPDATE OR REPLACE `ds_tbl_programs` SET `_id` = ?,`program_id` = ?,`program_title` = ?,`category_name` = ?,`category_display_name` = ?,`program_path` = ?,`is_favourite` = ?,`program_code` = ?,`date` = ? WHERE `_id` = ?";
    }

    /**
     * Positions 1 to 9 follow the insert's order. The same id goes to positions 1 and 10, so _id
     * is rewritten with its current value.
     */
    @Override
    public final void d(j_2 statement, Object entity) {
        final Program program = (Program) entity;
        statement.i(1, program.id);
        if (program.programId == null) {
            statement.f(2);
        } else {
            // intValue() would throw on null, so the check comes first.
            statement.i(2, program.programId.intValue());
        }
        if (program.programTitle == null) {
            statement.f(3);
        } else {
            statement.a(3, program.programTitle);
        }
        if (program.categoryName == null) {
            statement.f(4);
        } else {
            statement.a(4, program.categoryName);
        }
        if (program.categoryDisplayName == null) {
            statement.f(5);
        } else {
            statement.a(5, program.categoryDisplayName);
        }
        if (program.programPath == null) {
            statement.f(6);
        } else {
            statement.a(6, program.programPath);
        }
        statement.i(7, (long) (program.isFavourite ? 1 : 0));
        if (program.programCode == null) {
            statement.f(8);
        } else {
            statement.a(8, program.programCode);
        }
        // The converter instance is read, but the conversion itself is static.
        Object converters = this.programDao.converters;
        final Long tmp = Converters.dateToTimestamp(program.date);
        if (tmp == null) {
            statement.f(9);
        } else {
            statement.i(9, tmp);
        }
        // The id is bound once more for the WHERE clause.
        statement.i(10, program.id);
    }

}
