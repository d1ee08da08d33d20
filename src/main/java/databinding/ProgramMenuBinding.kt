/*
 * Menu screen binding with its own layout but the same recyclerView id and lookup as the list
 * binding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seldedex.datastructures.R

// View binding of fragment_program_menu.
class ProgramMenuBinding(root: View) : ProgramListBinding(root) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ProgramMenuBinding(inflater.inflate(R.layout.fragment_program_menu, parent, attach))
    }
}
