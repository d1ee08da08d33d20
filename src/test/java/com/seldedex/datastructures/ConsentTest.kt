/*
 * Robolectric tests of how the consent status from the User Messaging Platform becomes Firebase
 * Analytics consent. The reported status and the shown form's result are set through
 * UserMessagingPlatform's static hooks. Every check compares the consent map for ad and analytics
 * storage. reset restores NOT_REQUIRED with an OBTAINED form result before and after each test.
 */
package com.seldedex.datastructures

import android.os.Looper
import app.activity.jobs.ConsentCallbacks
import com.seldedex.datastructures.Seeding.startMain
import com.google.android.ump.ConsentInformation.ConsentStatus.NOT_REQUIRED
import com.google.android.ump.ConsentInformation.ConsentStatus.OBTAINED
import com.google.android.ump.ConsentInformation.ConsentStatus.REQUIRED
import com.google.android.ump.ConsentInformation.ConsentStatus.UNKNOWN
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus.DENIED
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus.GRANTED
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType.AD_STORAGE
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    private val consent get() = FirebaseAnalytics.instance.consent
    /**
     * The expected map when both storage types share one status.
     */
    private fun both(s: FirebaseAnalytics.ConsentStatus) = mapOf(AD_STORAGE to s, ANALYTICS_STORAGE to s)

    private fun start(status: Int): MainActivity {
        // Clearing first means any value seen afterwards was written by this launch.
        consent.clear()
        UserMessagingPlatform.statusHook = status
        // Idling the main looper lets the consent callbacks run before the caller asserts.
        return startMain().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Before @After
    fun reset() {
        UserMessagingPlatform.statusHook = NOT_REQUIRED
        UserMessagingPlatform.formResultHook = OBTAINED
        consent.clear()
    }

    @Test
    fun onlyObtainedGrantsBothStorageTypes() {
        start(OBTAINED)
        assertEquals(both(GRANTED), consent)
        // Each pass launches a new MainActivity with the next status.
        for (other in listOf(NOT_REQUIRED, UNKNOWN)) {
            start(other)
            assertEquals("status $other", both(DENIED), consent)
        }
    }

    @Test
    fun failedUpdateOrFormLoadStillAppliesConsent() {
        val a = start(OBTAINED)
        consent.clear()
        // The failure callbacks are called directly on the running activity. With OBTAINED still
        // set, both storage types again end up granted.
        ConsentCallbacks(a).onConsentInfoUpdateFailure(FormError(2, "network"))
        assertEquals(both(GRANTED), consent)
        consent.clear()
        ConsentCallbacks(a).onConsentFormLoadFailure(FormError(3, "no form"))
        assertEquals(both(GRANTED), consent)
    }

    @Test
    fun requiredFormIsShownAndItsDismissalAppliesConsent() {
        // only the shown form turns REQUIRED into the user's choice
        start(REQUIRED)
        assertEquals(both(GRANTED), consent)
        // Once the form reports REQUIRED, the same required start ends with both denied.
        UserMessagingPlatform.formResultHook = REQUIRED
        start(REQUIRED)
        assertEquals(both(DENIED), consent)
    }
}
