/*
 * Matches FAQ rows by id and treats a row as changed only when its title or body differs.
 */
package app.faq

import androidx.recyclerview.widget.DiffUtil
import app.model.Faq

class FaqDiffCallback : DiffUtil.ItemCallback<Faq>() {
    override fun areItemsTheSame(oldItem: Faq, newItem: Faq) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Faq, newItem: Faq) =
        oldItem.title == newItem.title && oldItem.body == newItem.body
}
