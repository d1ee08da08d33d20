/*
 * Builds a ContextWrapper around the context Hilt's FragmentComponentManager makes for a fragment,
 * from either a plain context or a layout inflater, so both forms reach the same private base
 * constructor.
 */
package T5

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

// Hilt's FragmentContextWrapper (its constructors are not public), reached through the manager.
class ComponentContextWrapper private constructor(base: Context) : ContextWrapper(base) {
    constructor(context: Context?, fragment: Fragment) :
        this(FragmentComponentManager.createContextWrapper(context, fragment))
    constructor(inflater: LayoutInflater, fragment: Fragment) :
        this(FragmentComponentManager.createContextWrapper(inflater, fragment))
}
