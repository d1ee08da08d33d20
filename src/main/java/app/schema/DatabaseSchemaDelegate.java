package app.schema;

import E0.s_2;
import E0.t_2;
import E0.u_2;

import G0.a_2;
import G0.b_2;
import G0.d_2;
import G0.e_2;

import K0.c_2;

import V0.f_2;

import androidx.work.impl.WorkDatabase_Impl;

import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Schema delegate shared by two databases: variant 0 serves the WorkManager database,
 * variant 1 serves the app's own database.
 */
public final class DatabaseSchemaDelegate extends t_2 {
    /**
     * 0 selects the WorkManager schema and 1 the app schema. Each constructor pairs the variant
     * with its matching database type, and every method casts database according to the variant,
     * so the two must always be set together. Any value other than 0 takes the app branch.
     */
    public final int variant;
    public final s_2 database;

    public DatabaseSchemaDelegate(WorkDatabase_Impl impl) {
        super(12);
        this.variant = 0;
        this.database = impl;
    }

    public DatabaseSchemaDelegate(DsDroidDatabase_Impl impl) {
        super(4);
        this.variant = 1;
        this.database = impl;
    }

    /**
     * Creates every table and index of the selected variant and writes the identity row. Each
     * CREATE uses IF NOT EXISTS, so objects that already exist are left unchanged. Whatever is
     * declared here must match what k expects column by column, or k reports a mismatch.
     */
    @Override
    public final void a(c_2 db) {
        switch (this.variant) {
            case 0:
                // Dependency is created before the WorkSpec table it references. SQLite checks
                // foreign keys when rows change, not when tables are created, so this order is
                // allowed and need not follow the reference graph.
                db.n("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.n("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.n("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                db.n("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                db.n("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.n("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                db.n("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.n("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                db.n("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.n("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.n("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                db.n("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.n("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row under id 42, so running this again
                // overwrites the hash instead of adding a second row.
                db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                return;
            default:
                // AUTOINCREMENT stops SQLite from reusing the _id of a deleted row. program_title
                // has a unique index below, so a second row with the same non-null title fails
                // unless the insert names a conflict policy.
                db.n("CREATE TABLE IF NOT EXISTS `ds_tbl_programs` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `program_id` INTEGER, `program_title` TEXT, `category_name` TEXT, `category_display_name` TEXT, `program_path` TEXT, `is_favourite` INTEGER NOT NULL, `program_code` TEXT, `date` INTEGER)");
                db.n("CREATE UNIQUE INDEX IF NOT EXISTS `index_ds_tbl_programs_program_title` ON `ds_tbl_programs` (`program_title`)");
                db.n("CREATE TABLE IF NOT EXISTS `ds_tbl_faqs` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `faq_question` TEXT NOT NULL, `faq_ans` TEXT NOT NULL, `is_favourite` INTEGER NOT NULL, `date` INTEGER)");
                db.n("CREATE UNIQUE INDEX IF NOT EXISTS `index_ds_tbl_faqs_faq_question` ON `ds_tbl_faqs` (`faq_question`)");
                db.n("CREATE TABLE IF NOT EXISTS `ds_tbl_chapters` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chapter_id` INTEGER, `chapter_category` INTEGER, `chapter_number` INTEGER, `chapter_display_name` TEXT, `chapter_content` BLOB, `is_bookmarked` INTEGER NOT NULL, `chapter_visualization` TEXT, `lastUpdate` INTEGER, `chapter_read_time` INTEGER NOT NULL)");
                db.n("CREATE UNIQUE INDEX IF NOT EXISTS `index_ds_tbl_chapters_chapter_number` ON `ds_tbl_chapters` (`chapter_number`)");
                db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f52ea3789b2bba4134d7eeffd97406bc')");
                return;
        }
    }

    /**
     * Drops the variant's data tables. room_master_table is not dropped, so its identity row
     * survives. The loop over g only calls getClass() on each entry, which throws
     * NullPointerException on a null entry and has no other effect. A null g is skipped.
     */
    @Override
    public final void b(c_2 db) {
        switch (this.variant) {
            case 0:
                db.n("DROP TABLE IF EXISTS `Dependency`");
                // With foreign keys on, dropping WorkSpec first deletes its rows, and the ON
                // DELETE CASCADE rules remove the matching child rows. Dropping this parent before
                // WorkTag, SystemIdInfo, WorkName and WorkProgress therefore does not fail.
                db.n("DROP TABLE IF EXISTS `WorkSpec`");
                db.n("DROP TABLE IF EXISTS `WorkTag`");
                db.n("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.n("DROP TABLE IF EXISTS `WorkName`");
                db.n("DROP TABLE IF EXISTS `WorkProgress`");
                db.n("DROP TABLE IF EXISTS `Preference`");
                int staticValue = WorkDatabase_Impl.v;
                WorkDatabase_Impl workDatabaseImpl = (WorkDatabase_Impl) this.database;
                if (workDatabaseImpl.g != null) {
                    int size = workDatabaseImpl.g.size();
                    for (int i = 0; i < size; i++) {
                        ((f_2) workDatabaseImpl.g.get(i)).getClass();
                    }
                    return;
                }
                return;
            default:
                db.n("DROP TABLE IF EXISTS `ds_tbl_programs`");
                db.n("DROP TABLE IF EXISTS `ds_tbl_faqs`");
                db.n("DROP TABLE IF EXISTS `ds_tbl_chapters`");
                DsDroidDatabase_Impl dsDroidDatabaseImpl = (DsDroidDatabase_Impl) this.database;
                if (dsDroidDatabaseImpl.g != null) {
                    Iterator it = dsDroidDatabaseImpl.g.iterator();
                    while (it.hasNext()) {
                        ((f_2) it.next()).getClass();
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Leaves db untouched in both variants and only walks g. A null entry throws
     * NullPointerException from getClass(), and a null g is skipped.
     */
    @Override
    public final void h(c_2 db) {
        switch (this.variant) {
            case 0:
                int staticValue = WorkDatabase_Impl.v;
                WorkDatabase_Impl workDatabaseImpl = (WorkDatabase_Impl) this.database;
                if (workDatabaseImpl.g != null) {
                    int size = workDatabaseImpl.g.size();
                    for (int i = 0; i < size; i++) {
                        ((f_2) workDatabaseImpl.g.get(i)).getClass();
                    }
                    return;
                }
                return;
            default:
                DsDroidDatabase_Impl dsDroidDatabaseImpl = (DsDroidDatabase_Impl) this.database;
                if (dsDroidDatabaseImpl.g != null) {
                    Iterator it = dsDroidDatabaseImpl.g.iterator();
                    while (it.hasNext()) {
                        ((f_2) it.next()).getClass();
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void i(c_2 db) {
        switch (this.variant) {
            case 0:
                WorkDatabase_Impl workDatabaseImpl = (WorkDatabase_Impl) this.database;
                int staticValue = WorkDatabase_Impl.v;
                // The database object receives db before k(db) and the per-entry calls, so both
                // run with the handle already in place. Keep this assignment first.
                workDatabaseImpl.a = db;
                db.n("PRAGMA foreign_keys = ON");
                ((WorkDatabase_Impl) this.database).k(db);
                if (((WorkDatabase_Impl) this.database).g != null) {
                    int size = ((WorkDatabase_Impl) this.database).g.size();
                    for (int i = 0; i < size; i++) {
                        ((f_2) ((WorkDatabase_Impl) this.database).g.get(i)).getClass();
                        // f_2.a is called statically, so it runs once per entry with the same db,
                        // whatever the entry is. Three entries mean three identical calls.
                        f_2.a(db);
                    }
                    return;
                }
                return;
            default:
                ((DsDroidDatabase_Impl) this.database).a = db;
                ((DsDroidDatabase_Impl) this.database).k(db);
                if (((DsDroidDatabase_Impl) this.database).g != null) {
                    Iterator it = ((DsDroidDatabase_Impl) this.database).g.iterator();
                    while (it.hasNext()) {
                        ((f_2) it.next()).getClass();
                        f_2.a(db);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Both variants make the same call, and any IOException it throws reaches the caller.
     */
    @Override
    public final void j(c_2 db) throws IOException {
        switch (this.variant) {
            case 0:
                t3.b_2.p(db);
                return;
            default:
                t3.b_2.p(db);
                return;
        }
    }

    /**
     * Checks the live schema one table at a time, in the order listed, and stops at the first
     * table whose read-back description differs from the expected one. That case returns false
     * with a message holding both descriptions. Only a match on the last table returns true with a
     * null message.
     */
    @Override
    public final u_2 k(c_2 db) throws IOException {
        switch (this.variant) {
            case 0:
                HashMap dependencyColumns = new HashMap(2);
                // The boolean mirrors NOT NULL in the CREATE statement. The fourth value mirrors
                // the primary key: 1 and 2 follow the order of the composite key (work_spec_id,
                // prerequisite_id) declared in a, single-column keys use 1, and every other column
                // uses 0.
                dependencyColumns.put("work_spec_id", new a_2("work_spec_id", "TEXT", true, 1, null, 1));
                dependencyColumns.put("prerequisite_id", new a_2("prerequisite_id", "TEXT", true, 2, null, 1));
                HashSet dependencyForeignKeys = new HashSet(2);
                dependencyForeignKeys.add(new b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                dependencyForeignKeys.add(new b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                HashSet dependencyIndices = new HashSet(2);
                dependencyIndices.add(new d_2("index_Dependency_work_spec_id", Arrays.asList("work_spec_id")));
                dependencyIndices.add(new d_2("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")));
                e_2 dependencyExpected = new e_2("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
                // This name must equal the one in the CREATE statement. Renaming Dependency in a
                // without changing this string makes the check read a table that no longer exists
                // under this name.
                e_2 dependencyFound = e_2.a(db, "Dependency");
                if (!dependencyExpected.equals(dependencyFound)) {
                    // The message names the table, the model class in parentheses and both
                    // descriptions. The class name is a plain string and is never resolved.
                    return new u_2(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependencyExpected + "\n Found:\n" + dependencyFound);
                }
                // The capacity is only a sizing hint. With the default load factor of 0.75,
                // capacity 25 gives a 32-slot table with a threshold of 24, so the 25th column
                // triggers one resize. A wrong count affects sizing, never the comparison.
                HashMap workSpecColumns = new HashMap(25);
                workSpecColumns.put("id", new a_2("id", "TEXT", true, 1, null, 1));
                workSpecColumns.put("state", new a_2("state", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("worker_class_name", new a_2("worker_class_name", "TEXT", true, 0, null, 1));
                workSpecColumns.put("input_merger_class_name", new a_2("input_merger_class_name", "TEXT", false, 0, null, 1));
                workSpecColumns.put("input", new a_2("input", "BLOB", true, 0, null, 1));
                workSpecColumns.put("output", new a_2("output", "BLOB", true, 0, null, 1));
                workSpecColumns.put("initial_delay", new a_2("initial_delay", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("interval_duration", new a_2("interval_duration", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("flex_duration", new a_2("flex_duration", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("run_attempt_count", new a_2("run_attempt_count", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("backoff_policy", new a_2("backoff_policy", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("backoff_delay_duration", new a_2("backoff_delay_duration", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("period_start_time", new a_2("period_start_time", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("minimum_retention_duration", new a_2("minimum_retention_duration", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("schedule_requested_at", new a_2("schedule_requested_at", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("run_in_foreground", new a_2("run_in_foreground", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("out_of_quota_policy", new a_2("out_of_quota_policy", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("required_network_type", new a_2("required_network_type", "INTEGER", false, 0, null, 1));
                workSpecColumns.put("requires_charging", new a_2("requires_charging", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("requires_device_idle", new a_2("requires_device_idle", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("requires_battery_not_low", new a_2("requires_battery_not_low", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("requires_storage_not_low", new a_2("requires_storage_not_low", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("trigger_content_update_delay", new a_2("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("trigger_max_content_delay", new a_2("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("content_uri_triggers", new a_2("content_uri_triggers", "BLOB", false, 0, null, 1));
                // An empty set still takes part in the comparison. Adding a foreign key to
                // WorkSpec in a without adding it here makes the check fail.
                HashSet workSpecForeignKeys = new HashSet(0);
                HashSet workSpecIndices = new HashSet(2);
                workSpecIndices.add(new d_2("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")));
                workSpecIndices.add(new d_2("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")));
                e_2 workSpecExpected = new e_2("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
                e_2 workSpecFound = e_2.a(db, "WorkSpec");
                if (!workSpecExpected.equals(workSpecFound)) {
                    return new u_2(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + workSpecExpected + "\n Found:\n" + workSpecFound);
                }
                HashMap workTagColumns = new HashMap(2);
                workTagColumns.put("tag", new a_2("tag", "TEXT", true, 1, null, 1));
                workTagColumns.put("work_spec_id", new a_2("work_spec_id", "TEXT", true, 2, null, 1));
                HashSet workTagForeignKeys = new HashSet(1);
                workTagForeignKeys.add(new b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet workTagIndices = new HashSet(1);
                workTagIndices.add(new d_2("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")));
                e_2 workTagExpected = new e_2("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
                e_2 workTagFound = e_2.a(db, "WorkTag");
                if (!workTagExpected.equals(workTagFound)) {
                    return new u_2(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + workTagExpected + "\n Found:\n" + workTagFound);
                }
                HashMap systemIdInfoColumns = new HashMap(2);
                systemIdInfoColumns.put("work_spec_id", new a_2("work_spec_id", "TEXT", true, 1, null, 1));
                systemIdInfoColumns.put("system_id", new a_2("system_id", "INTEGER", true, 0, null, 1));
                HashSet systemIdInfoForeignKeys = new HashSet(1);
                systemIdInfoForeignKeys.add(new b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet systemIdInfoIndices = new HashSet(0);
                e_2 systemIdInfoExpected = new e_2("SystemIdInfo", systemIdInfoColumns, systemIdInfoForeignKeys, systemIdInfoIndices);
                e_2 systemIdInfoFound = e_2.a(db, "SystemIdInfo");
                if (!systemIdInfoExpected.equals(systemIdInfoFound)) {
                    return new u_2(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + systemIdInfoExpected + "\n Found:\n" + systemIdInfoFound);
                }
                HashMap workNameColumns = new HashMap(2);
                workNameColumns.put("name", new a_2("name", "TEXT", true, 1, null, 1));
                workNameColumns.put("work_spec_id", new a_2("work_spec_id", "TEXT", true, 2, null, 1));
                HashSet workNameForeignKeys = new HashSet(1);
                workNameForeignKeys.add(new b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet workNameIndices = new HashSet(1);
                workNameIndices.add(new d_2("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")));
                e_2 workNameExpected = new e_2("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
                e_2 workNameFound = e_2.a(db, "WorkName");
                if (!workNameExpected.equals(workNameFound)) {
                    return new u_2(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + workNameExpected + "\n Found:\n" + workNameFound);
                }
                HashMap workProgressColumns = new HashMap(2);
                workProgressColumns.put("work_spec_id", new a_2("work_spec_id", "TEXT", true, 1, null, 1));
                workProgressColumns.put("progress", new a_2("progress", "BLOB", true, 0, null, 1));
                HashSet workProgressForeignKeys = new HashSet(1);
                workProgressForeignKeys.add(new b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet workProgressIndices = new HashSet(0);
                e_2 workProgressExpected = new e_2("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices);
                e_2 workProgressFound = e_2.a(db, "WorkProgress");
                if (!workProgressExpected.equals(workProgressFound)) {
                    return new u_2(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + workProgressExpected + "\n Found:\n" + workProgressFound);
                }
                HashMap preferenceColumns = new HashMap(2);
                preferenceColumns.put("key", new a_2("key", "TEXT", true, 1, null, 1));
                preferenceColumns.put("long_value", new a_2("long_value", "INTEGER", false, 0, null, 1));
                HashSet preferenceForeignKeys = new HashSet(0);
                HashSet preferenceIndices = new HashSet(0);
                e_2 preferenceExpected = new e_2("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
                e_2 preferenceFound = e_2.a(db, "Preference");
                // The test is inverted for the last table. A match here is the only way to return
                // (true, null), and a mismatch falls through to the failure result.
                if (preferenceExpected.equals(preferenceFound)) {
                    return new u_2(true, null);
                }
                return new u_2(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + preferenceExpected + "\n Found:\n" + preferenceFound);
            default:
                HashMap programsColumns = new HashMap(9);
                programsColumns.put("_id", new a_2("_id", "INTEGER", true, 1, null, 1));
                programsColumns.put("program_id", new a_2("program_id", "INTEGER", false, 0, null, 1));
                programsColumns.put("program_title", new a_2("program_title", "TEXT", false, 0, null, 1));
                programsColumns.put("category_name", new a_2("category_name", "TEXT", false, 0, null, 1));
                programsColumns.put("category_display_name", new a_2("category_display_name", "TEXT", false, 0, null, 1));
                programsColumns.put("program_path", new a_2("program_path", "TEXT", false, 0, null, 1));
                programsColumns.put("is_favourite", new a_2("is_favourite", "INTEGER", true, 0, null, 1));
                programsColumns.put("program_code", new a_2("program_code", "TEXT", false, 0, null, 1));
                programsColumns.put("date", new a_2("date", "INTEGER", false, 0, null, 1));
                HashSet programsForeignKeys = new HashSet(0);
                HashSet programsIndices = new HashSet(1);
                // The true flag and "ASC" mirror CREATE UNIQUE INDEX in a, whereas the variant 0
                // indices are not unique and use the shorter form. program_title is nullable, and
                // SQLite lets any number of NULLs share a unique index, so uniqueness applies only
                // to non-null titles. The same holds for chapter_number.
                programsIndices.add(new d_2("index_ds_tbl_programs_program_title", true, Arrays.asList("program_title"), Arrays.asList("ASC")));
                e_2 programsExpected = new e_2("ds_tbl_programs", programsColumns, programsForeignKeys, programsIndices);
                e_2 programsFound = e_2.a(db, "ds_tbl_programs");
                if (!programsExpected.equals(programsFound)) {
                    return new u_2(false, "ds_tbl_programs(com.seldedex.datastructures.data.model.ProgramEntity).\n Expected:\n" + programsExpected + "\n Found:\n" + programsFound);
                }
                HashMap faqsColumns = new HashMap(5);
                faqsColumns.put("_id", new a_2("_id", "INTEGER", true, 1, null, 1));
                faqsColumns.put("faq_question", new a_2("faq_question", "TEXT", true, 0, null, 1));
                faqsColumns.put("faq_ans", new a_2("faq_ans", "TEXT", true, 0, null, 1));
                faqsColumns.put("is_favourite", new a_2("is_favourite", "INTEGER", true, 0, null, 1));
                faqsColumns.put("date", new a_2("date", "INTEGER", false, 0, null, 1));
                HashSet faqsForeignKeys = new HashSet(0);
                HashSet faqsIndices = new HashSet(1);
                // faq_question is NOT NULL, so this unique index allows no duplicate questions at
                // all, NULL included.
                faqsIndices.add(new d_2("index_ds_tbl_faqs_faq_question", true, Arrays.asList("faq_question"), Arrays.asList("ASC")));
                e_2 faqsExpected = new e_2("ds_tbl_faqs", faqsColumns, faqsForeignKeys, faqsIndices);
                e_2 faqsFound = e_2.a(db, "ds_tbl_faqs");
                if (!faqsExpected.equals(faqsFound)) {
                    return new u_2(false, "ds_tbl_faqs(com.seldedex.datastructures.data.model.FaqEntity).\n Expected:\n" + faqsExpected + "\n Found:\n" + faqsFound);
                }
                HashMap chaptersColumns = new HashMap(10);
                chaptersColumns.put("_id", new a_2("_id", "INTEGER", true, 1, null, 1));
                chaptersColumns.put("chapter_id", new a_2("chapter_id", "INTEGER", false, 0, null, 1));
                chaptersColumns.put("chapter_category", new a_2("chapter_category", "INTEGER", false, 0, null, 1));
                chaptersColumns.put("chapter_number", new a_2("chapter_number", "INTEGER", false, 0, null, 1));
                chaptersColumns.put("chapter_display_name", new a_2("chapter_display_name", "TEXT", false, 0, null, 1));
                chaptersColumns.put("chapter_content", new a_2("chapter_content", "BLOB", false, 0, null, 1));
                chaptersColumns.put("is_bookmarked", new a_2("is_bookmarked", "INTEGER", true, 0, null, 1));
                chaptersColumns.put("chapter_visualization", new a_2("chapter_visualization", "TEXT", false, 0, null, 1));
                chaptersColumns.put("lastUpdate", new a_2("lastUpdate", "INTEGER", false, 0, null, 1));
                chaptersColumns.put("chapter_read_time", new a_2("chapter_read_time", "INTEGER", true, 0, null, 1));
                HashSet chaptersForeignKeys = new HashSet(0);
                HashSet chaptersIndices = new HashSet(1);
                chaptersIndices.add(new d_2("index_ds_tbl_chapters_chapter_number", true, Arrays.asList("chapter_number"), Arrays.asList("ASC")));
                e_2 chaptersExpected = new e_2("ds_tbl_chapters", chaptersColumns, chaptersForeignKeys, chaptersIndices);
                e_2 chaptersFound = e_2.a(db, "ds_tbl_chapters");
                // Like the last WorkManager table, only a match here returns (true, null).
                if (chaptersExpected.equals(chaptersFound)) {
                    return new u_2(true, null);
                }
                return new u_2(false, "ds_tbl_chapters(com.seldedex.datastructures.data.model.ChapterEntity).\n Expected:\n" + chaptersExpected + "\n Found:\n" + chaptersFound);
        }
    }
}
