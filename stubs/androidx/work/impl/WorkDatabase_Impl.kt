// Stand-in for WorkManager's generated WorkDatabase_Impl (WorkManager is not in the project): only the
// names DatabaseSchemaDelegate's WorkManager variant reads; nothing builds it.
package androidx.work.impl

/**
 * Extends DelegateDatabase; WorkManager's generated WorkDatabase_Impl extends WorkDatabase.
 */
abstract class WorkDatabase_Impl : app.schema.DelegateDatabase()
