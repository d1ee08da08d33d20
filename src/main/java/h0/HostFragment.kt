/*
 * Sends the framework's three-argument onCreateView to a two-argument one that subclasses
 * override.
 */
package h0

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

// Fragment base whose subclasses build their view in the two-argument onCreateView.
abstract class HostFragment : Fragment() {
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    /**
     * Final, so subclasses never see savedInstanceState here; the default returns null, which
     * means no view.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = onCreateView(inflater, container)
}
