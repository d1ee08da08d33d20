// Stand-in for the AdMob banner (not served): loading a request shows a plain "Ad" placeholder
// instead of a network ad, so a shown banner is visible.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class AdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** loadAd. */
    fun a(request: AdRequest) {
        // A second call keeps the first placeholder, while the real AdView loads a new ad on each
        // call.
        if (childCount > 0) return
        addView(TextView(context).apply {
            text = "Ad"
            gravity = Gravity.CENTER
            setBackgroundColor(Color.rgb(238, 238, 238))
            minHeight = (50 * resources.displayMetrics.density).toInt()
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
