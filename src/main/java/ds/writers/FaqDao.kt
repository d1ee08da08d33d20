/*
 * Class with two roles chosen by constructor: the FAQ table DAO, which holds the database and an
 * insert adapter, and a binding for the program-detail layout. Each constructor leaves the other
 * role's lateinit fields unset.
 */
package ds.writers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.room.RoomDatabase
import com.seldedex.datastructures.R
import com.talmelia.highlightjs.HighlightJsView
import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl
import repository.DsaSource

// Room DAO of ds_tbl_faqs (room role); other roles of this class use their own constructors.
class FaqDao(db: DsDroidDatabase_Impl?) : DsaSource {
    lateinit var database: RoomDatabase
    @JvmField var insertIgnoreAdapter: FaqInsertAdapter? = null

    /**
     * Only a non-null db sets these fields; the binding constructor passes null.
     */
    init {
        if (db != null) {
            database = db
            insertIgnoreAdapter = FaqInsertAdapter(this, db, 1)
        }
    }

    // Binding role: the views of fragment_program_detail.
    lateinit var root: View
    lateinit var highlightView: HighlightJsView
    /**
     * The same view as highlightView under a second name.
     */
    val databaseOutput get() = highlightView
    lateinit var programContentTitle: AppCompatTextView

    constructor(root: View) : this(null) {
        this.root = root
        highlightView = root.findViewById(R.id.highlightView)
        programContentTitle = root.findViewById(R.id.programContentTitle)
    }

    companion object {
        /**
         * Inflates fragment_program_detail and wraps it in the binding role.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FaqDao(inflater.inflate(R.layout.fragment_program_detail, parent, attach))

        /**
         * This DAO needs no type converters.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
