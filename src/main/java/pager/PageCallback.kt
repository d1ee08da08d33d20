/*
 * Forwards ViewPager2 page selections. Each selected position is logged under the fragment's class
 * name and then passed, boxed as Any?, to the handler; the handler's return value is ignored.
 */
package pager

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

// Reports each selected page to the handler (UiUpdateHandler kind 1 keeps the pager on it).
class PageCallback(val fragment: Fragment, val handler: (Any?) -> Any) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        Log.d(fragment.javaClass.simpleName, "onPageSelected [$position]")
        handler(position)
    }
}
