// Stand-in for Firebase Storage's task runnable (not served): kind 10 runs a StreamDownloadTask.
package jobs

class JobRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        (target as com.google.firebase.storage.r_2).run()
    }
}
