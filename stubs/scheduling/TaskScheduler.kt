// Stand-in for Firebase Storage's StorageTaskScheduler (not served): daemon worker threads.
package scheduling

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object TaskScheduler {
    private fun pool(name: String): Executor = Executors.newFixedThreadPool(2) { r ->
        Thread(r, "FirebaseStorage-$name").apply { isDaemon = true }
    }

    val commandExecutor = pool("Command")
    val downloadExecutor = pool("Download")
    val listExecutor = pool("List")
}
