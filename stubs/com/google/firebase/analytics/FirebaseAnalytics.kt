// Stand-in for Firebase Analytics (not served): keeps the consent it was given so a test can read it;
// sends nothing.
package com.google.firebase.analytics

import com.google.firebase.Firebase

class FirebaseAnalytics private constructor() {
    enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE }
    enum class ConsentStatus { GRANTED, DENIED }

    /** The consent last set, per type. */
    val consent = LinkedHashMap<ConsentType, ConsentStatus>()

    fun setConsent(settings: Map<ConsentType, ConsentStatus>) {
        consent.putAll(settings)
    }

    companion object {
        @JvmStatic val instance = FirebaseAnalytics()
    }
}

val Firebase.analytics: FirebaseAnalytics get() = FirebaseAnalytics.instance
