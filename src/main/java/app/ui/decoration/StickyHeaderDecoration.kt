/*
 * Draws the header of the current section pinned over the top of a RecyclerView, and pushes it
 * upward as the next section header arrives. On each draw pass it finds the header that owns the
 * first visible item, then inflates, measures and lays out a new header view. It then scans the
 * visible children for the one straddling the header's bottom edge. If that child is a section
 * header, the pinned view is drawn shifted up so the two meet, and otherwise it is drawn at the
 * top.
 */
package app.ui.decoration

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.book.ui.MonographAdapter

import com.seldedex.datastructures.R
import com.seldedex.datastructures.data.model.MonographItemModel

class StickyHeaderDecoration(
    private val sectionStickyHeaderListener: MonographAdapter
) : RecyclerView.ItemDecoration() {

    /**
     * Measured height of the last header drawn, used to adjust the bottoms of section-header
     * children during the scan.
     */
    private var headerHeight = 0

    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // Nothing is drawn when the list has no children or the top child has no adapter position.
        val topChild = parent.getChildAt(0) ?: return
        val topPos = parent.getChildAdapterPosition(topChild)
        if (topPos == RecyclerView.NO_POSITION) return

        // Walk back to the section header that owns the top item, falling back to 0
        var headerPos = topPos
        while (headerPos > 0 &&
            sectionStickyHeaderListener.items[headerPos] !is MonographItemModel.SectionHeader
        ) {
            headerPos--
        }

        // A new header view is inflated on every draw pass. parent supplies only layout params,
        // since attachToRoot is false.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_substance_sticky_header, parent, false)

        // This cast throws ClassCastException when the walk stopped at 0 on an item that is not a
        // SectionHeader.
        val header = sectionStickyHeaderListener.items[headerPos] as MonographItemModel.SectionHeader

        val titleView = view.findViewById<TextView>(R.id.tvByNameSection)
        titleView.text = header.title

        // A blank title keeps a fixed height instead of collapsing
        val titleHeight =
            if (header.title.trim().isEmpty()) {
                (75.0f * (view.context.resources.displayMetrics.densityDpi.toFloat() / 160)).toInt()
            } else ViewGroup.LayoutParams.WRAP_CONTENT

        // For a blank title the height is 75 times the density scale. For example, at 320 dpi
        // that is 75 * 2 = 150 px.
        titleView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            titleHeight
        )

        // The header is measured as a child of parent would be, with the exact parent width, an
        // unconstrained height and the parent's padding subtracted.
        val widthSpec =
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)

        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        val childWidthSpec =
            ViewGroup.getChildMeasureSpec(
                widthSpec,
                parent.paddingLeft + parent.paddingRight,
                view.layoutParams.width
            )

        val childHeightSpec =
            ViewGroup.getChildMeasureSpec(
                heightSpec,
                parent.paddingTop + parent.paddingBottom,
                view.layoutParams.height
            )

        view.measure(childWidthSpec, childHeightSpec)

        headerHeight = view.measuredHeight

        // Laid out at the origin, so that a canvas translation alone places it when drawn.
        view.layout(
            0,
            0,
            view.measuredWidth,
            view.measuredHeight
        )

        val headerBottom = view.bottom

        var nextHeader: View? = null

        // Finds the first visible child whose adjusted bottom lies below the header's bottom while
        // its top is at or above that bottom, that is, the child under the pinned header's lower
        // edge.
        for (i in 0 until parent.childCount) {

            val child = parent.getChildAt(i)

            // Section-header children other than the pinned one count as tall as the pinned
            // header. With a 120 px header and an 80 px child, the offset is +40.
            val offset =
                if (headerPos != parent.getChildAdapterPosition(child)) {

                    val pos = parent.getChildAdapterPosition(child)

                    if (sectionStickyHeaderListener.items[pos] is MonographItemModel.SectionHeader)
                        headerHeight - child.height
                    else 0
                } else 0

            // The offset applies only to children whose top is below the list's top edge.
            val childBottom =
                if (child.top > 0) child.bottom + offset
                else child.bottom

            if (childBottom > headerBottom &&
                child.top <= headerBottom
            ) {
                nextHeader = child
                break
            }
        }

        val next = nextHeader

        // Only a section header under the edge pushes the pinned header, and any other child
        // leaves it at the top.
        if (next != null &&
            sectionStickyHeaderListener.items[parent.getChildAdapterPosition(next)] is MonographItemModel.SectionHeader
        ) {

            canvas.save()
            // Shifts by next.top minus the header height, so the pinned header's bottom meets the
            // incoming header's top. With next.top 50 and height 120, it is drawn at -70.
            canvas.translate(0f, (next.top - view.height).toFloat())
            view.draw(canvas)
            canvas.restore()

        } else {

            // Drawn at the parent's top-left corner, with no allowance for padding.
            canvas.save()
            canvas.translate(0f, 0f)
            view.draw(canvas)
            canvas.restore()
        }
    }
}
