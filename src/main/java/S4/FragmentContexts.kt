package S4

import android.content.Context
import dagger.hilt.android.flags.FragmentGetContextFix

// Hilt's FragmentGetContextFix flag.
object FragmentContexts {
    fun isContextFixDisabled(context: Context?) = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)
}
