// Stand-in for WorkManager's generated WorkDatabase_Impl (WorkManager is not in the project): only the
// names DatabaseSchemaDelegate's WorkManager variant reads; nothing builds it.
package androidx.work.impl

abstract class WorkDatabase_Impl : E0.s_2() {
    companion object {
        @JvmField
        var v = 0
    }
}
