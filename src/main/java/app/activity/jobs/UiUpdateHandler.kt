package app.activity.jobs

import android.view.View
import androidx.navigation.NavBackStackEntry
import com.seldedex.datastructures.MainActivity
import com.seldedex.datastructures.ui.book.BookFragment

/**
 * Applies a single UI update to [target]; [value] selects which update is performed.
 */
class UiUpdateHandler(
    private val target: Any,
    private val value: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (value) {
            0 -> {
                // p1 must match the branch: Boolean for 0, Int for 1, NavBackStackEntry otherwise; a mismatch
                // throws ClassCastException.
                val isFullStack = p1 as Boolean
                with(target as MainActivity) {
                    if (isFullStack) adHelper.adView.visibility = View.GONE else adHelper.adView.visibility =
                        View.VISIBLE
                }
            }
            // Jumps straight to the page, with no smooth scroll.
            1 -> {
                val position = p1 as Int
                (target as BookFragment).binding.viewPager.setCurrentItem(
                    position,
                    false
                )
            }
            else -> {
                val entry = p1 as NavBackStackEntry
                // Only this branch returns a result other than Unit.
                return t0.e_2(target as t0.h, entry)
            }
        }
        return Unit
    }
}
