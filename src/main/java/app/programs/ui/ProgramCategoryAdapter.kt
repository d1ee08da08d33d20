/*
 * Binds programs into rows that show a one-based number, a title and a favourite animation. Clicks
 * on the favourite, copy, long-press and row views go to the host fragment, cast as a program
 * click listener. The favourite animation style is read from shared preferences whenever a view
 * holder is created, kept in favourites, and applied at bind time.
 */
package app.programs.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ListAdapter
import app.host.HostFragment
import app.model.Program
import com.airbnb.lottie.LottieAnimationView
import com.seldedex.datastructures.R
import com.seldedex.datastructures.databinding.ProgramCategoryBinding

class ProgramCategoryAdapter : ListAdapter<Program, ProgramCategoryViewHolder>(
    ProgramDiffCallback,
)
{
    /**
     * Picks the favourite animation: 1 is traditional, 2 is the plain favourite, 3 is love burst,
     * and any other value falls back to the plain favourite.
     */
    var favourites: Int = 2
    /**
     * Must be set before any click arrives, since reading it unset throws; each handler casts it
     * to ProgramItemClickListener.
     */
    lateinit var itemClickListener: HostFragment

    /**
     * Widened to public so code outside the adapter can read a program by position.
     */
    public override fun getItem(position: Int): Program = super.getItem(position)

    // Row numbers come from the bind-time position, so when rows come or go every row is bound
    // again.
    override fun onCurrentListChanged(previousList: MutableList<Program>, currentList: MutableList<Program>) {
        if (previousList.size != currentList.size) notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ProgramCategoryViewHolder, position: Int)
    {
        val item = getItem(position)
        val binding = holder.binding

        // Position 0 shows 1, position 4 shows 5.
        binding.numberText.text = "${position + 1}"
        binding.titleText.text = item.title

        with(binding.favouriteView)
        {
            b()
            // Progress 1 shows the animation's end frame for a favourite, and 0 its start frame.
            progress = if (item.isFavourite) 1.0f else 0.0f

            setAnimation(when(favourites)
            {
                1 -> R.raw.animation_traditional_favourite
                2 -> R.raw.animation_favourite
                3 -> R.raw.animation_love_burst
                else -> R.raw.animation_favourite
            })

            // Every listener reads the holder's position when clicked, so a moved row acts on its own
            // program.
            setOnClickListener(ItemSelectListener(item, this@ProgramCategoryAdapter, holder))
        }

        binding.copyView.setOnClickListener {
            (itemClickListener as ProgramItemClickListener).onItemCopyClicked(
                it as LottieAnimationView,
                holder.bindingAdapterPosition,
            )
        }

        binding.longPressView.setOnClickListener {
            (itemClickListener as ProgramItemClickListener).onItemLongClicked(
                it as LottieAnimationView,
                holder.bindingAdapterPosition,
            )
        }

        binding.rowLayout.setOnClickListener {
            (itemClickListener as ProgramItemClickListener).onItemOpened(
                holder.bindingAdapterPosition,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramCategoryViewHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_program, parent, false)

        return ProgramCategoryViewHolder(
            ProgramCategoryBinding.bind(view),
        ).also {
            val pref = PreferenceManager.getDefaultSharedPreferences(parent.context)
            // The preference is stored as a string; a missing value defaults to 1, and a
            // non-numeric value makes toInt throw.
            favourites = pref.getString(FAVOURITES_KEY, "1")!!.toInt()
        }
    }

    private companion object
    {
        const val FAVOURITES_KEY = "com.sampledev.settings.appearance.favourites"
    }
}
