/*
 * One class with three roles chosen by constructor: the chapters DAO, a runner of MainActivity's
 * start-up jobs, and a holder of markdown parser settings. Only the DAO constructor sets database
 * and insertAdapter. The other constructors leave them unset, so only the members of the role that
 * built the object can be used.
 */
package ds.writers

import androidx.lifecycle.lifecycleScope
import androidx.room.RoomDatabase
import kotlinx.coroutines.launch
import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl
import repository.DsaSource

// Room DAO of ds_tbl_chapters (room role); other roles of this class use their own constructors.
class ChapterDao(db: DsDroidDatabase_Impl?) : DsaSource {
    lateinit var database: RoomDatabase
    @JvmField var insertAdapter: ChapterInsertAdapter? = null

    /**
     * A null db leaves database uninitialized, and reading it then throws
     * UninitializedPropertyAccessException.
     */
    init {
        if (db != null) {
            database = db
            insertAdapter = ChapterInsertAdapter(this, db, 0)
        }
    }

    // Holder role (MainActivity.mbindingHolder): runs the activity's start-up jobs.
    private var activity: com.seldedex.datastructures.MainActivity? = null
    /**
     * The body runs after all property initializers, so activity keeps this value.
     */
    constructor(activity: com.seldedex.datastructures.MainActivity) : this(null) { this.activity = activity }

    // Markwon role (BookFragment): parser settings, visitor factory (registry, configuration), plugins.
    lateinit var parserConfig: parsing.ParserBuilder
    lateinit var renderConfig: app.chapters.flow.ChapterFlowCollector
    /**
     * Starts empty; the markdown constructor replaces it after the initializers have run.
     */
    var plugins: List<plugins.MarkdownPlugin> = emptyList()
    constructor(rules: parsing.ParserBuilder, visitorFactory: app.chapters.flow.ChapterFlowCollector, plugins: List<plugins.MarkdownPlugin>) :
        this(null) { parserConfig = rules; renderConfig = visitorFactory; this.plugins = plugins }

    /**
     * coroutineScope returns only after every coroutine the job launched has finished.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun saveItems(a: com.seldedex.datastructures.MainActivity, items: ArrayList<*>) =
        kotlinx.coroutines.coroutineScope { app.activity.jobs.SaveItemsJob(a, items as ArrayList<Any>)(this) }

    // The state flows never complete, so each collection gets its own coroutine.
    fun collectState(vm: app.viewmodel.ChaptersViewModel) = activity!!.let { a ->
        a.lifecycleScope.launch { app.activity.jobs.CollectStateJob(a)(this) }
    }

    /**
     * Runs in a's lifecycleScope, so collection stops when the activity is destroyed.
     */
    fun collectEvent(a: com.seldedex.datastructures.MainActivity) =
        a.lifecycleScope.launch { app.activity.jobs.CollectEventJob(a)(this) }

    // Its job is not known; the fetch itself runs in ChaptersViewModel.fetchChapters.
    suspend fun insertItems(a: com.seldedex.datastructures.MainActivity, res: android.content.res.Resources) {}

    /**
     * Room asks each DAO for its type converters, and this one needs none.
     */
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
