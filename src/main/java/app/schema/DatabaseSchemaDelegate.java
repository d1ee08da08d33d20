/*
 * Builds, drops, opens and checks the SQLite schema of one of two Room databases, picked by the
 * variant that the constructor sets. Variant 0 holds the WorkManager tables, which are linked by
 * cascading foreign keys to WorkSpec. Variant 1 holds three standalone tables with unique indexes.
 * Room's open helper calls createAllTables or dropAllTables to build or reset the schema and
 * onOpen on every open. It calls onValidateSchema to compare the live tables with the column, key
 * and index sets spelled out here, so the CREATE statements and those sets have to change
 * together.
 */
package app.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.work.impl.WorkDatabase_Impl;

import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Schema delegate shared by two databases: variant 0 serves the WorkManager database,
 * variant 1 serves the app's own database.
 */
public final class DatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Only the constructors set this, to 0 or 1. Every method switches on it, with 0 choosing the
     * WorkManager schema and any other value taking the default branch.
     */
    public final int variant;
    /**
     * Holds the object passed to the constructor. Each switch branch casts it back to the concrete
     * type that goes with its variant, and the constructors fix that pairing, so the casts match
     * what was stored.
     */
    public final DelegateDatabase database;

    /**
     * Pairs variant 0 with the WorkManager database and hands 12 to super as the schema version
     * that RoomOpenHelper.Delegate carries for this database.
     */
    public DatabaseSchemaDelegate(WorkDatabase_Impl impl) {
        super(12);
        this.variant = 0;
        this.database = impl;
    }

    /**
     * Pairs variant 1 with the app database and hands 4 to super as its schema version,
     * independent of the 12 used by variant 0.
     */
    public DatabaseSchemaDelegate(DsDroidDatabase_Impl impl) {
        super(4);
        this.variant = 1;
        this.database = impl;
    }

    /**
     * Creates every table and index of the selected variant and writes the identity row. Each
     * CREATE uses IF NOT EXISTS, so objects that already exist are left unchanged. Whatever is
     * declared here must match what onValidateSchema expects column by column, or it reports a mismatch.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Only 0 is tested explicitly, so a variant of 1 reaches the app schema through default.
        switch (this.variant) {
            case 0:
                // Dependency is created before the WorkSpec table it references. SQLite accepts a
                // REFERENCES clause naming a table that does not exist yet, because foreign keys
                // are checked only when rows change. The CASCADE clauses take effect only after
                // onOpen turns foreign_keys on.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Each foreign-key column gets its own index. Both index names must appear
                // verbatim in the Dependency index set of onValidateSchema.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // Only input_merger_class_name, required_network_type and content_uri_triggers
                // lack NOT NULL. They are the three WorkSpec columns validated with notNull false.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                // These two are the only WorkSpec indexes, and onValidateSchema expects exactly
                // this pair.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                // The composite key (tag, work_spec_id) lets one work spec carry many tags while
                // each pair occurs once.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                // work_spec_id alone is the primary key, so a work spec has at most one system_id
                // row. No index is declared, which is why validation expects an empty index set
                // here.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Same shape as WorkTag: a name can map to many work specs, and each pair is
                // stored once.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                // A single-column key on work_spec_id keeps at most one progress blob per work
                // spec, and that row is removed when the work spec is deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Preference has no foreign key, and long_value may be NULL, matching its notNull
                // false entry in validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // IF NOT EXISTS plus the absence of this table from dropAllTables means the
                // identity row outlives a reset of the data tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps a single row however often this runs.
                // Each variant writes its own hash string.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                return;
            // Reached for variant 1, whose three tables declare no foreign keys.
            default:
                // is_favourite is the only NOT NULL column besides _id and has no DEFAULT, so
                // every insert must supply it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ds_tbl_programs` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `program_id` INTEGER, `program_title` TEXT, `category_name` TEXT, `category_display_name` TEXT, `program_path` TEXT, `is_favourite` INTEGER NOT NULL, `program_code` TEXT, `date` INTEGER)");
                // The index name and its unique flag must match the programs index entry in
                // onValidateSchema.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ds_tbl_programs_program_title` ON `ds_tbl_programs` (`program_title`)");
                // faq_question is NOT NULL, so its unique index covers every row. Inserting a
                // second row with the same question fails with a constraint error.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ds_tbl_faqs` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `faq_question` TEXT NOT NULL, `faq_ans` TEXT NOT NULL, `is_favourite` INTEGER NOT NULL, `date` INTEGER)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ds_tbl_faqs_faq_question` ON `ds_tbl_faqs` (`faq_question`)");
                // is_bookmarked and chapter_read_time are NOT NULL with no DEFAULT. The mixed-case
                // column lastUpdate must be spelled identically in validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ds_tbl_chapters` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chapter_id` INTEGER, `chapter_category` INTEGER, `chapter_number` INTEGER, `chapter_display_name` TEXT, `chapter_content` BLOB, `is_bookmarked` INTEGER NOT NULL, `chapter_visualization` TEXT, `lastUpdate` INTEGER, `chapter_read_time` INTEGER NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ds_tbl_chapters_chapter_number` ON `ds_tbl_chapters` (`chapter_number`)");
                // The master table is shared in form with variant 0 but lives in this variant's
                // own database file.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // A different hash string from variant 0, written under the same fixed id.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f52ea3789b2bba4134d7eeffd97406bc')");
                return;
        }
    }

    /**
     * Drops the variant's data tables. room_master_table is not dropped, so its identity row
     * survives. The loop over callbacks only calls getClass() on each entry, which
     * throws NullPointerException on a null entry and has no other effect. Null callbacks are skipped.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Both branches drop only data tables, so createAllTables can rebuild them afterwards
        // against the surviving identity row.
        switch (this.variant) {
            case 0:
                // IF EXISTS lets this run on a database where some of these tables were never
                // created.
                db.execSQL("DROP TABLE IF EXISTS `Dependency`");
                db.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                db.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.execSQL("DROP TABLE IF EXISTS `WorkName`");
                db.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                db.execSQL("DROP TABLE IF EXISTS `Preference`");
                // The cast holds because variant 0 is only ever paired with WorkDatabase_Impl.
                WorkDatabase_Impl workDatabaseImpl = (WorkDatabase_Impl) this.database;
                if (workDatabaseImpl.callbacks != null) {
                    // The size is read once before the loop, so the list must keep its length
                    // while the loop runs.
                    int size = workDatabaseImpl.callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) workDatabaseImpl.callbacks.get(i)).getClass();
                    }
                    return;
                }
                return;
            default:
                // Only these three tables are removed, and room_master_table stays.
                db.execSQL("DROP TABLE IF EXISTS `ds_tbl_programs`");
                db.execSQL("DROP TABLE IF EXISTS `ds_tbl_faqs`");
                db.execSQL("DROP TABLE IF EXISTS `ds_tbl_chapters`");
                DsDroidDatabase_Impl dsDroidDatabaseImpl = (DsDroidDatabase_Impl) this.database;
                if (dsDroidDatabaseImpl.callbacks != null) {
                    // This variant walks callbacks with an iterator, not by index as variant 0
                    // does, so it only needs the collection to be iterable.
                    Iterator it = dsDroidDatabaseImpl.callbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).getClass();
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Leaves db untouched in both variants and only walks callbacks. A null entry throws
     * NullPointerException from getClass(), and null callbacks are skipped.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // Tables are already built by createAllTables, so neither branch issues SQL here.
        switch (this.variant) {
            case 0:
                // The cast relies on the same variant pairing as in dropAllTables.
                WorkDatabase_Impl workDatabaseImpl = (WorkDatabase_Impl) this.database;
                if (workDatabaseImpl.callbacks != null) {
                    int size = workDatabaseImpl.callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) workDatabaseImpl.callbacks.get(i)).getClass();
                    }
                    return;
                }
                return;
            default:
                DsDroidDatabase_Impl dsDroidDatabaseImpl = (DsDroidDatabase_Impl) this.database;
                if (dsDroidDatabaseImpl.callbacks != null) {
                    Iterator it = dsDroidDatabaseImpl.callbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).getClass();
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // Runs on every open, not only on first creation, so per-connection settings belong here.
        switch (this.variant) {
            case 0:
                WorkDatabase_Impl workDatabaseImpl = (WorkDatabase_Impl) this.database;
                // The database object receives db before initInvalidationTracker(db) and the per-entry calls, so both
                // run with the handle already in place. Keep this assignment first.
                workDatabaseImpl.openDatabase = db;
                // SQLite leaves foreign-key enforcement off on each new connection. Without this
                // line, the ON UPDATE and ON DELETE CASCADE clauses of the WorkManager tables
                // would not act, and deleting a WorkSpec would leave orphaned Dependency, WorkTag,
                // SystemIdInfo, WorkName and WorkProgress rows.
                db.execSQL("PRAGMA foreign_keys = ON");
                ((WorkDatabase_Impl) this.database).initInvalidationTracker(db);
                // With no callbacks the branch ends after the tracker is set up.
                if (((WorkDatabase_Impl) this.database).callbacks != null) {
                    // The count is read once, so callbacks added during onOpen are not called in
                    // this pass.
                    int size = ((WorkDatabase_Impl) this.database).callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Each entry must be a callback: a null entry throws NullPointerException.
                        ((RoomDatabase.Callback) ((WorkDatabase_Impl) this.database).callbacks.get(i)).onOpen(db);
                    }
                    return;
                }
                return;
            default:
                ((DsDroidDatabase_Impl) this.database).openDatabase = db;
                ((DsDroidDatabase_Impl) this.database).initInvalidationTracker(db);
                // The callbacks receive db only after openDatabase and the invalidation tracker
                // are in place.
                if (((DsDroidDatabase_Impl) this.database).callbacks != null) {
                    Iterator it = ((DsDroidDatabase_Impl) this.database).callbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(db);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Both variants make the same call: the FTS sync triggers are dropped before a migration.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // DBUtil.dropFtsSyncTriggers runs in both branches, so migrations start without those
        // triggers in either database.
        switch (this.variant) {
            case 0:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            default:
                DBUtil.dropFtsSyncTriggers(db);
                return;
        }
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Tables are checked in a fixed order, and the first mismatch returns false with that
        // table's message. The result is true only after the last table of the variant matches, so
        // a later table is never read once an earlier one differs.
        switch (this.variant) {
            case 0:
                // The initial capacity equals the column count. It is only a sizing hint and caps
                // nothing.
                HashMap dependencyColumns = new HashMap(2);
                // The boolean mirrors NOT NULL in the CREATE statement. The fourth value mirrors
                // the primary key: 1 and 2 follow the order of the composite key (work_spec_id,
                // prerequisite_id) declared in createAllTables, single-column keys use 1, and every other column
                // uses 0.
                dependencyColumns.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                dependencyColumns.put("prerequisite_id", new TableInfo.Column("prerequisite_id", "TEXT", true, 2, null, 1));
                // Both foreign keys point at WorkSpec(id), one per column. Set equality ignores
                // insertion order, so the two add calls may be swapped.
                HashSet dependencyForeignKeys = new HashSet(2);
                dependencyForeignKeys.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                dependencyForeignKeys.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                // notUnique false here matches the plain CREATE INDEX statements for Dependency.
                HashSet dependencyIndices = new HashSet(2);
                dependencyIndices.add(new TableInfo.Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id"), Arrays.asList("ASC")));
                dependencyIndices.add(new TableInfo.Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id"), Arrays.asList("ASC")));
                // The expected description bundles the name, column map, foreign-key set and index
                // set, and equals compares all of them.
                TableInfo dependencyExpected = new TableInfo("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
                // This name must equal the one in the CREATE statement. Renaming Dependency in
                // createAllTables without changing this string makes the check read a table that no longer exists
                // under this name.
                TableInfo dependencyFound = TableInfo.read(db, "Dependency");
                // Any difference in a column's type, NOT NULL flag or key position, in a foreign
                // key, or in an index makes this comparison fail.
                if (!dependencyExpected.equals(dependencyFound)) {
                    // The message names the table and its entity class, then prints both
                    // descriptions so the differing field can be read off.
                    return new RoomOpenHelper.ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependencyExpected + "\n Found:\n" + dependencyFound);
                }
                // 25 matches the WorkSpec column count in createAllTables.
                HashMap workSpecColumns = new HashMap(25);
                workSpecColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                workSpecColumns.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("worker_class_name", new TableInfo.Column("worker_class_name", "TEXT", true, 0, null, 1));
                // false because the CREATE statement omits NOT NULL for this column. If the live
                // column were NOT NULL, equals would fail and the WorkSpec message would be
                // returned.
                workSpecColumns.put("input_merger_class_name", new TableInfo.Column("input_merger_class_name", "TEXT", false, 0, null, 1));
                workSpecColumns.put("input", new TableInfo.Column("input", "BLOB", true, 0, null, 1));
                workSpecColumns.put("output", new TableInfo.Column("output", "BLOB", true, 0, null, 1));
                workSpecColumns.put("initial_delay", new TableInfo.Column("initial_delay", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("interval_duration", new TableInfo.Column("interval_duration", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("flex_duration", new TableInfo.Column("flex_duration", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("run_attempt_count", new TableInfo.Column("run_attempt_count", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("backoff_policy", new TableInfo.Column("backoff_policy", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("backoff_delay_duration", new TableInfo.Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("period_start_time", new TableInfo.Column("period_start_time", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("minimum_retention_duration", new TableInfo.Column("minimum_retention_duration", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("schedule_requested_at", new TableInfo.Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("run_in_foreground", new TableInfo.Column("run_in_foreground", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("out_of_quota_policy", new TableInfo.Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
                // Nullable, like input_merger_class_name. It is one of only three WorkSpec columns
                // validated with false.
                workSpecColumns.put("required_network_type", new TableInfo.Column("required_network_type", "INTEGER", false, 0, null, 1));
                workSpecColumns.put("requires_charging", new TableInfo.Column("requires_charging", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("requires_device_idle", new TableInfo.Column("requires_device_idle", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("requires_battery_not_low", new TableInfo.Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("requires_storage_not_low", new TableInfo.Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("trigger_content_update_delay", new TableInfo.Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("trigger_max_content_delay", new TableInfo.Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
                // The last of the three nullable WorkSpec columns, stored as BLOB without NOT
                // NULL.
                workSpecColumns.put("content_uri_triggers", new TableInfo.Column("content_uri_triggers", "BLOB", false, 0, null, 1));
                // An empty set still takes part in the comparison. Adding a foreign key to
                // WorkSpec in createAllTables without adding it here makes the check fail.
                HashSet workSpecForeignKeys = new HashSet(0);
                // Exactly two indexes are expected, so an extra index on WorkSpec in the database
                // also fails the check.
                HashSet workSpecIndices = new HashSet(2);
                workSpecIndices.add(new TableInfo.Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at"), Arrays.asList("ASC")));
                workSpecIndices.add(new TableInfo.Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time"), Arrays.asList("ASC")));
                TableInfo workSpecExpected = new TableInfo("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
                // The live WorkSpec table is read only after Dependency has matched.
                TableInfo workSpecFound = TableInfo.read(db, "WorkSpec");
                if (!workSpecExpected.equals(workSpecFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + workSpecExpected + "\n Found:\n" + workSpecFound);
                }
                // Key positions 1 and 2 follow the declared order (tag, work_spec_id). Swapping
                // them would fail even though the same columns form the key.
                HashMap workTagColumns = new HashMap(2);
                workTagColumns.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, 1));
                workTagColumns.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));
                // One cascading foreign key to WorkSpec(id), matching the single REFERENCES clause
                // in the CREATE statement.
                HashSet workTagForeignKeys = new HashSet(1);
                workTagForeignKeys.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet workTagIndices = new HashSet(1);
                workTagIndices.add(new TableInfo.Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id"), Arrays.asList("ASC")));
                TableInfo workTagExpected = new TableInfo("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
                TableInfo workTagFound = TableInfo.read(db, "WorkTag");
                if (!workTagExpected.equals(workTagFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + workTagExpected + "\n Found:\n" + workTagFound);
                }
                // system_id is NOT NULL but not part of the key, so its position is 0.
                HashMap systemIdInfoColumns = new HashMap(2);
                systemIdInfoColumns.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                systemIdInfoColumns.put("system_id", new TableInfo.Column("system_id", "INTEGER", true, 0, null, 1));
                HashSet systemIdInfoForeignKeys = new HashSet(1);
                systemIdInfoForeignKeys.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                // Empty because SystemIdInfo has no CREATE INDEX, and any index found on it would
                // fail the comparison.
                HashSet systemIdInfoIndices = new HashSet(0);
                TableInfo systemIdInfoExpected = new TableInfo("SystemIdInfo", systemIdInfoColumns, systemIdInfoForeignKeys, systemIdInfoIndices);
                TableInfo systemIdInfoFound = TableInfo.read(db, "SystemIdInfo");
                if (!systemIdInfoExpected.equals(systemIdInfoFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + systemIdInfoExpected + "\n Found:\n" + systemIdInfoFound);
                }
                // The same layout as WorkTag, with name as the first key column.
                HashMap workNameColumns = new HashMap(2);
                workNameColumns.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                workNameColumns.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));
                HashSet workNameForeignKeys = new HashSet(1);
                workNameForeignKeys.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet workNameIndices = new HashSet(1);
                workNameIndices.add(new TableInfo.Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id"), Arrays.asList("ASC")));
                TableInfo workNameExpected = new TableInfo("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
                TableInfo workNameFound = TableInfo.read(db, "WorkName");
                if (!workNameExpected.equals(workNameFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + workNameExpected + "\n Found:\n" + workNameFound);
                }
                // progress is a NOT NULL BLOB, so every progress row carries data.
                HashMap workProgressColumns = new HashMap(2);
                workProgressColumns.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                workProgressColumns.put("progress", new TableInfo.Column("progress", "BLOB", true, 0, null, 1));
                HashSet workProgressForeignKeys = new HashSet(1);
                workProgressForeignKeys.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet workProgressIndices = new HashSet(0);
                TableInfo workProgressExpected = new TableInfo("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices);
                TableInfo workProgressFound = TableInfo.read(db, "WorkProgress");
                if (!workProgressExpected.equals(workProgressFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + workProgressExpected + "\n Found:\n" + workProgressFound);
                }
                // Preference is checked last in variant 0. key is the sole primary key, and
                // long_value is nullable.
                HashMap preferenceColumns = new HashMap(2);
                preferenceColumns.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                preferenceColumns.put("long_value", new TableInfo.Column("long_value", "INTEGER", false, 0, null, 1));
                // Both sets are empty because Preference declares neither foreign keys nor
                // indexes.
                HashSet preferenceForeignKeys = new HashSet(0);
                HashSet preferenceIndices = new HashSet(0);
                TableInfo preferenceExpected = new TableInfo("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
                TableInfo preferenceFound = TableInfo.read(db, "Preference");
                // The test is inverted here: a match on this final table is the only path that
                // reports success for variant 0.
                if (preferenceExpected.equals(preferenceFound)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + preferenceExpected + "\n Found:\n" + preferenceFound);
            // Variant 1 checks programs, then faqs, then chapters, stopping at the first mismatch.
            default:
                // Nine entries, one per ds_tbl_programs column. _id is the only one with a nonzero
                // key position.
                HashMap programsColumns = new HashMap(9);
                programsColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                programsColumns.put("program_id", new TableInfo.Column("program_id", "INTEGER", false, 0, null, 1));
                programsColumns.put("program_title", new TableInfo.Column("program_title", "TEXT", false, 0, null, 1));
                programsColumns.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, 1));
                programsColumns.put("category_display_name", new TableInfo.Column("category_display_name", "TEXT", false, 0, null, 1));
                programsColumns.put("program_path", new TableInfo.Column("program_path", "TEXT", false, 0, null, 1));
                // is_favourite is the only non-key column validated as NOT NULL in this table.
                programsColumns.put("is_favourite", new TableInfo.Column("is_favourite", "INTEGER", true, 0, null, 1));
                programsColumns.put("program_code", new TableInfo.Column("program_code", "TEXT", false, 0, null, 1));
                programsColumns.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
                HashSet programsForeignKeys = new HashSet(0);
                HashSet programsIndices = new HashSet(1);
                // The true flag and "ASC" mirror CREATE UNIQUE INDEX in createAllTables, whereas the
                // variant 0 indices are not unique. program_title is nullable, and
                // SQLite lets any number of NULLs share a unique index, so uniqueness applies only
                // to non-null titles. The same holds for chapter_number.
                programsIndices.add(new TableInfo.Index("index_ds_tbl_programs_program_title", true, Arrays.asList("program_title"), Arrays.asList("ASC")));
                TableInfo programsExpected = new TableInfo("ds_tbl_programs", programsColumns, programsForeignKeys, programsIndices);
                TableInfo programsFound = TableInfo.read(db, "ds_tbl_programs");
                if (!programsExpected.equals(programsFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "ds_tbl_programs(com.seldedex.datastructures.data.model.ProgramEntity).\n Expected:\n" + programsExpected + "\n Found:\n" + programsFound);
                }
                // Five columns. faq_question and faq_ans are both NOT NULL, unlike most columns of
                // the programs table.
                HashMap faqsColumns = new HashMap(5);
                faqsColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                faqsColumns.put("faq_question", new TableInfo.Column("faq_question", "TEXT", true, 0, null, 1));
                faqsColumns.put("faq_ans", new TableInfo.Column("faq_ans", "TEXT", true, 0, null, 1));
                faqsColumns.put("is_favourite", new TableInfo.Column("is_favourite", "INTEGER", true, 0, null, 1));
                faqsColumns.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
                HashSet faqsForeignKeys = new HashSet(0);
                HashSet faqsIndices = new HashSet(1);
                // Because faq_question cannot be NULL, this unique index rejects any repeated
                // question, with no NULL exemption.
                faqsIndices.add(new TableInfo.Index("index_ds_tbl_faqs_faq_question", true, Arrays.asList("faq_question"), Arrays.asList("ASC")));
                TableInfo faqsExpected = new TableInfo("ds_tbl_faqs", faqsColumns, faqsForeignKeys, faqsIndices);
                TableInfo faqsFound = TableInfo.read(db, "ds_tbl_faqs");
                if (!faqsExpected.equals(faqsFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "ds_tbl_faqs(com.seldedex.datastructures.data.model.FaqEntity).\n Expected:\n" + faqsExpected + "\n Found:\n" + faqsFound);
                }
                // Ten columns, with _id at key position 1 and all others at 0.
                HashMap chaptersColumns = new HashMap(10);
                chaptersColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                chaptersColumns.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", false, 0, null, 1));
                chaptersColumns.put("chapter_category", new TableInfo.Column("chapter_category", "INTEGER", false, 0, null, 1));
                chaptersColumns.put("chapter_number", new TableInfo.Column("chapter_number", "INTEGER", false, 0, null, 1));
                chaptersColumns.put("chapter_display_name", new TableInfo.Column("chapter_display_name", "TEXT", false, 0, null, 1));
                chaptersColumns.put("chapter_content", new TableInfo.Column("chapter_content", "BLOB", false, 0, null, 1));
                chaptersColumns.put("is_bookmarked", new TableInfo.Column("is_bookmarked", "INTEGER", true, 0, null, 1));
                chaptersColumns.put("chapter_visualization", new TableInfo.Column("chapter_visualization", "TEXT", false, 0, null, 1));
                // The expected name is case-sensitive text and must stay lastUpdate to match the
                // CREATE statement.
                chaptersColumns.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", false, 0, null, 1));
                chaptersColumns.put("chapter_read_time", new TableInfo.Column("chapter_read_time", "INTEGER", true, 0, null, 1));
                HashSet chaptersForeignKeys = new HashSet(0);
                HashSet chaptersIndices = new HashSet(1);
                // Unique over nullable chapter_number, so rows without a number do not collide
                // with each other.
                chaptersIndices.add(new TableInfo.Index("index_ds_tbl_chapters_chapter_number", true, Arrays.asList("chapter_number"), Arrays.asList("ASC")));
                TableInfo chaptersExpected = new TableInfo("ds_tbl_chapters", chaptersColumns, chaptersForeignKeys, chaptersIndices);
                TableInfo chaptersFound = TableInfo.read(db, "ds_tbl_chapters");
                // As with Preference, success is returned only when this last table of the variant
                // matches.
                if (chaptersExpected.equals(chaptersFound)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "ds_tbl_chapters(com.seldedex.datastructures.data.model.ChapterEntity).\n Expected:\n" + chaptersExpected + "\n Found:\n" + chaptersFound);
        }
    }
}
