/*
 * Inflates fragment_book with no parent and keeps its pager.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.seldedex.datastructures.R

// View binding of fragment_book.
class FragmentBookBinding(val root: View) {
    val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)

    companion object {
        // Nothing is attached here; the caller decides where root goes.
        fun inflate(inflater: LayoutInflater) = FragmentBookBinding(inflater.inflate(R.layout.fragment_book, null, false))
    }
}
