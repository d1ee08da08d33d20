/*
 * Main-screen binding that inflates activity_main once and keeps its toolbar, navigation views and
 * banner ad.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigationrail.NavigationRailView
import com.seldedex.datastructures.R

// View binding of layout/activity_main (the rail exists only in the wide variant).
class ActivityBinding(val root: View) {
    val toolbar: MaterialToolbar = root.findViewById(R.id.toolbar)
    val bottomNav: BottomNavigationView = root.findViewById(R.id.bottom_nav)
    /**
     * Nullable because findViewById finds no rail in the narrow layout, so callers must check it.
     */
    val rail: NavigationRailView? = root.findViewById(R.id.rail)
    /**
     * The other views are non-null, so a layout without one fails at construction.
     */
    val adView: AdView = root.findViewById(R.id.ad_view)

    companion object {
        // Inflated without a parent, so root is attached nowhere until the caller places it.
        fun inflate(inflater: LayoutInflater) = ActivityBinding(inflater.inflate(R.layout.activity_main, null, false))
    }
}
