package b0

typealias b_2 = androidx.datastore.preferences.core.Preferences
