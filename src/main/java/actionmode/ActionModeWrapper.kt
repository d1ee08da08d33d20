package actionmode

import android.content.Context
import androidx.appcompat.view.SupportActionModeWrapper

typealias CompatActionMode = androidx.appcompat.view.ActionMode

class ActionModeWrapper(context: Context?, val wrapped: CompatActionMode?) : SupportActionModeWrapper(context, wrapped)
