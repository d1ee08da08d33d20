/*
 * Looks up one row's title and body TextViews once, at construction; the inflated layout must
 * contain both ids, or construction fails.
 */
package app.faq

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seldedex.datastructures.R

class FaqViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.faqTitle)
    val bodyView: TextView = view.findViewById(R.id.faqBody)

    companion object {
        const val TYPE_DEFAULT = 0
    }
}
