/*
 * Animator listener that waits for an animation to finish before reporting a save outcome as a
 * short toast. It acts only in onAnimationEnd, which Animator also calls after a cancel, and it
 * shows the toast through the target fragment's mContext.
 */
package app.favourites

import android.animation.Animator
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.seldedex.datastructures.R
import com.seldedex.datastructures.ui.fav.FavouriteProgramListFragment
import com.seldedex.datastructures.ui.programs.ProgramListFragment

/** Shows one of two toasts when the animation ends, chosen by [success] */
class FavouriteToastListener(
    private val success: Boolean,
    private val target: Fragment,
    private val kind: Int = if (target is FavouriteProgramListFragment) 0 else 1, // 0 = Favourites screen, 1 = Programs screen
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

    /**
     * The kind only picks the fragment type that is cast to reach mContext. Both branches show the
     * same strings: message_success_unsave_program when success is true and
     * message_error_save_program when it is false.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val target = target as FavouriteProgramListFragment
                if (success) {
                    Toast.makeText(
                        target.mContext,
                        R.string.message_success_unsave_program,
                        Toast.LENGTH_SHORT,
                    ).show()
                } else {
                    Toast.makeText(
                        target.mContext,
                        R.string.message_error_save_program,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
            else -> {
                // Any target that is not a FavouriteProgramListFragment lands here, so it must be
                // a ProgramListFragment, or this cast throws ClassCastException.
                val target = target as ProgramListFragment
                if (success) {
                    Toast.makeText(
                        target.mContext,
                        R.string.message_success_unsave_program,
                        Toast.LENGTH_SHORT,
                    ).show()
                } else {
                    Toast.makeText(
                        target.mContext,
                        R.string.message_error_save_program,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }
}
