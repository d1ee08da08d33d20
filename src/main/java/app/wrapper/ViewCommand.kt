/*
 * Extension shims giving ViewPager2, MenuBuilder, package-manager and insets types the names other
 * code calls, plus reflective reads of private members of CollapsingToolbarLayout and
 * NestedScrollView.
 */
package app.wrapper

import android.view.View
import android.widget.OverScroller
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.common.wrappers.PackageManagerWrapper
import com.google.android.material.appbar.CollapsingToolbarLayout

// Accessibility view command (ViewPager2 page action).
interface ViewCommand {
    fun perform(view: View): Boolean
}

val ViewPager2.mUserInputEnabled get() = isUserInputEnabled
fun ViewPager2.setCurrentItemInternal(item: Int, smooth: Boolean) = setCurrentItem(item, smooth)
fun MenuBuilder.rootMenu(): MenuBuilder = rootMenu
/**
 * The arguments swap on the way through: flags comes first here, name first in the wrapped call.
 */
fun PackageManagerWrapper.getPackageInfo(flags: Int, name: String) = getPackageInfo(name, flags)
val WindowInsetsCompat.impl get() = this
/**
 * Returns new insets with the system window insets consumed, leaving the receiver unchanged.
 */
@Suppress("DEPRECATION")
fun WindowInsetsCompat.consumeSystemInsets() = consumeSystemWindowInsets()

/**
 * The field is looked up once, as this file's static state is set up, so a missing field fails the
 * first use of anything here.
 */
private val insetsField = CollapsingToolbarLayout::class.java.getDeclaredField("lastInsets").apply { isAccessible = true }
var CollapsingToolbarLayout.lastInsets: WindowInsetsCompat?
    get() = insetsField.get(this) as WindowInsetsCompat?
    set(v) = insetsField.set(this, v)
/**
 * Unlike lastInsets, this field is looked up again on every read.
 */
val NestedScrollView.mScroller
    get() = NestedScrollView::class.java.getDeclaredField("mScroller").apply { isAccessible = true }.get(this) as OverScroller
/**
 * The private method is found and called on every read, and a result that is not a Float throws on
 * the cast.
 */
val NestedScrollView.verticalScrollFactorCompat
    get() = NestedScrollView::class.java.getDeclaredMethod("getVerticalScrollFactorCompat").apply { isAccessible = true }.invoke(this) as Float
