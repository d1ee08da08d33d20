// Stand-in for Crashlytics' report controller (not served): pending analytics events and report sending.
package reports

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

class CrashTask(val controller: ReportController)

class ReportController(val workers: Workers, val coordinator: Coordinator) {
    val pendingEvents = mutableListOf<Any?>()

    class Workers(val executor: Executor)

    fun interface Coordinator {
        fun sendReports(executor: Executor, sessionId: Any?): Task<*>
    }

    companion object {
        fun logPendingEvents(c: ReportController): Task<*> = Tasks.call(c.workers.executor) { c.pendingEvents.clear() }
    }
}
