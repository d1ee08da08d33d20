/*
 * Two hooks: one applies a typeface, the other recomputes text layout, optionally forced.
 */
package fontload

import android.graphics.Typeface

// Material CollapsingTextHelper's typeface hooks.
interface TextStyleHolder {
    fun applyTypeface(typeface: Typeface): Boolean
    fun recalculate(force: Boolean)
}
