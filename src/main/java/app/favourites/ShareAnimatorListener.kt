/*
 * Animator listener that, once an animation ends, opens the system share chooser for a program's
 * code as plain text with a fixed subject. By default the kind comes from the target's type, and
 * it only decides which fragment type is cast to reach mContext. Both branches build the same
 * intent, and Animator also calls onAnimationEnd after a cancel.
 */
package app.favourites

import android.animation.Animator
import android.content.Intent
import androidx.fragment.app.Fragment
import app.model.Program
import com.seldedex.datastructures.R
import com.seldedex.datastructures.ui.fav.FavouriteProgramListFragment
import com.seldedex.datastructures.ui.programs.ProgramListFragment

class ShareAnimatorListener(
    private val item: Program?,
    private val target: Fragment,
    private val kind: Int = if (target is FavouriteProgramListFragment) 0 else 1,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val target = target as FavouriteProgramListFragment
                // A null item skips sharing entirely, but a non-null item whose code is null
                // throws NullPointerException at the !! below.
                if (item != null) {
                    val context = target.mContext
                    val code = item.code!!
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, "DS Droid")
                    intent.putExtra(Intent.EXTRA_TEXT, code)
                    // Wrapping the intent in a chooser lets the user pick the receiving app, and
                    // the chooser title is read from the action_share string.
                    context.startActivity(
                        Intent.createChooser(intent, context.resources.getString(R.string.action_share))
                    )
                }
            }
            else -> {
                // Any target that is not on the favourites screen must be a ProgramListFragment,
                // or this cast throws ClassCastException.
                val target = target as ProgramListFragment
                if (item != null) {
                    val context = target.mContext
                    val code = item.code!!
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, "DS Droid")
                    intent.putExtra(Intent.EXTRA_TEXT, code)
                    context.startActivity(
                        Intent.createChooser(intent, context.resources.getString(R.string.action_share))
                    )
                }
            }
        }
    }
}
