/*
 * An empty handler; registering it also marks the view clickable.
 */
package app.faq

import android.view.View

// A cue card reacts to no tap; set so the card takes the click instead of the pager.
class FaqClickListener : View.OnClickListener {
    override fun onClick(view: View?) {}
}
