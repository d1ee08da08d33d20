/*
 * Loads the text at a URL on a new background thread and hands it to the highlight view on that
 * view's UI thread.
 */
package tasks

import android.util.Log
import com.talmelia.highlightjs.HighlightJsView
import java.io.IOException
import java.net.URL

// Reads the text at url off the main thread, then shows it in the view.
class SourceLoadTask(private val view: HighlightJsView, private val url: URL) {
    fun execute() {
        Thread {
            // readText decodes as UTF-8. On an IOException the error is logged and null is posted;
            // any other exception ends the thread without posting.
            val source = try {
                url.readText()
            } catch (e: IOException) {
                Log.e("SourceLoadTask", "Unable to load $url", e)
                null
            }
            view.post { view.setSource(source) }
        }.start()
    }
}
