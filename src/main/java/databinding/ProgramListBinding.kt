/*
 * Binding for the program list; it is open so the menu binding can reuse its recyclerView lookup.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldedex.datastructures.R

// View binding of fragment_program_list.
open class ProgramListBinding(val root: View) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    companion object {
        // parent supplies layout params, and attach true also adds the view to parent.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ProgramListBinding(inflater.inflate(R.layout.fragment_program_list, parent, attach))
    }
}
