/*
 * Flips a program's favourite flag in place when clicked, then reports the new value, the clicked
 * view cast to a Lottie animation, and the holder's current adapter position to the adapter's
 * listener.
 */
package app.programs.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.Program
import com.airbnb.lottie.LottieAnimationView

class ItemSelectListener(private val item: Program, private val adapter: ProgramCategoryAdapter, private val holder: RecyclerView.ViewHolder) :
    View.OnClickListener
{
    override fun onClick(view: View?)
    {
        item.isFavourite = !item.isFavourite
        (adapter.itemClickListener as ProgramItemClickListener).onFavouriteToggled(
            view as LottieAnimationView,
            item.isFavourite,
            item,
            holder.bindingAdapterPosition,
        )
    }
}
