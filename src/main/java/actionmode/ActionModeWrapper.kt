/*
 * Presents an AppCompat action mode as a framework ActionMode and keeps the wrapped one readable.
 */
package actionmode

import android.content.Context
import androidx.appcompat.view.SupportActionModeWrapper

class ActionModeWrapper(context: Context?, val wrapped: androidx.appcompat.view.ActionMode?) : SupportActionModeWrapper(context, wrapped)
