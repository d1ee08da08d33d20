/*
 * Maps an integer index, fixed at construction, to a one-argument function over Android contexts,
 * navigation destinations, views and view-model creation extras. Each call runs just the branch
 * for that index. Most branches take one step from the argument to a related object, such as the
 * wrapped context, the parent destination, the parent view or the stored controller. They return
 * null when that step does not apply. Any index not listed falls to the last branch, which returns
 * the destination's id.
 */
package app.dsa

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.view.View
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import com.seldedex.datastructures.R
import java.lang.ref.WeakReference

class SwitchFunction(private val index: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (index) {
            // Cases 0 and 1 only check the argument's type and return Unit; a non-null value of
            // another type throws ClassCastException.
            0 -> { (p0 as Uri?); Unit }
            1 -> { (p0 as Boolean?); Unit }
            2 -> {
                val context = p0 as Context
                // Unwraps a single ContextWrapper layer; a plain Context gives null rather than
                // itself.
                if (context is ContextWrapper) context.baseContext else null
            }
            3 -> {
                val context = p0 as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            4 -> {
                (p0 as CreationExtras)
                r0.o_2()
            }
            5 -> {
                val context = p0 as Context
                (if (context is ContextWrapper) context else null)?.baseContext
            }
            6 -> {
                val context = p0 as Context
                // Checks only the context given and does not walk through wrappers, so an Activity
                // hidden inside a ContextWrapper yields null.
                if (context is Activity) context else null
            }
            7 -> {
                val nextDestination = p0 as NavDestination
                nextDestination.parent
            }
            8 -> {
                val nextDestination = p0 as NavDestination
                // Non-graph destinations give null; for a graph, findNode looks up the node whose
                // id matches its start destination id.
                if (nextDestination is NavGraph) nextDestination.findNode(nextDestination.startDestinationId) else null
            }
            9 -> {
                val current = p0 as View
                val parent = current.parent
                // A parent that is not itself a View, or no parent at all, gives null.
                parent as? View
            }
            10 -> {
                val current = p0 as View
                // The tag holds the controller either directly or through a weak reference
                when (val tag = current.getTag(R.id.nav_controller_view_tag)) {
                    is WeakReference<*> -> tag.get() as NavController?
                    is NavController -> tag
                    else -> null
                }
            }
            11 -> {
                (p0 as CreationExtras)
                t0.h.a_2()
            }
            12 -> {
                val extras = p0 as CreationExtras
                u0.b_2(extras.createSavedStateHandle())
            }
            13 -> {
                val current = p0 as NavDestination
                val parentGraph = current.parent
                // The parent graph is returned only when its start destination is the current node;
                // otherwise null.
                if (parentGraph != null && parentGraph.startDestinationId == current.id) parentGraph else null
            }
            // Example: a destination with id 7 inside a graph whose startDestinationId is 7
            // returns that graph; with startDestinationId 9 it returns null.
            14 -> {
                val current = p0 as NavDestination
                val parentGraph = current.parent
                if (parentGraph != null && parentGraph.startDestinationId == current.id) parentGraph else null
            }
            else -> {
                (p0 as NavDestination).id
            }
        }
    }
}
