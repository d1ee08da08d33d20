/*
 * Settings screen that shows a toolbar with an up arrow and hosts a preference fragment built from
 * root_preferences.
 */
package com.seldedex.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.appbar.MaterialToolbar
import com.seldedex.datastructures.R

/** Settings screen: the preferences of root_preferences, kept in the default SharedPreferences. */
class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)
        setTitle(R.string.settings_title)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.settings_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.settings, SettingsFragment()).commit()
        }
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            // rootKey lets the same fragment open a nested preference screen; null shows the root
            // screen.
            setPreferencesFromResource(R.xml.root_preferences, rootKey)
        }
    }
}
