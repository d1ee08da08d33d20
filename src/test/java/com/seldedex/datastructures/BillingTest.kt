/*
 * Robolectric tests of the billing screen and the ad banner. Each test starts from empty offered
 * and owned product lists and a stored free status, and reset puts them back afterwards. store
 * runs a DataStore call on the IO dispatcher and pumps the main looper until the call finishes,
 * then returns its result. The tests check that the toast appears when nothing is offered, that a
 * rejected purchase changes nothing, and that banner visibility follows the stored full-stack
 * flag.
 */
package com.seldedex.datastructures

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.billing.BillingDataSource
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.seldedex.datastructures.Seeding.component
import com.seldedex.datastructures.Seeding.idleUntil
import com.seldedex.iap.ui.BillingActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * The opt-in is needed because store uses getCompleted, an experimental coroutines call that
 * returns the result or rethrows the failure.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class BillingTest {
    /**
     * Resolved from the app component on every access instead of being kept by the test.
     */
    private val dataSource get() = component().billingDataSourceProvider.get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * idleUntil(3) pumps the main looper in 60 rounds of 50 ms, so a condition gets about three
     * seconds.
     */
    private fun waitFor(done: () -> Boolean) = assertTrue("timed out", idleUntil(3, done))

    // DataStore runs an edit's transform in the caller's context, which may be the main looper: pump it while waiting
    private fun <T> store(block: suspend BillingDataSource.() -> T): T =
        CoroutineScope(Dispatchers.IO).async { dataSource.block() }.also { d -> waitFor { d.isCompleted } }.getCompleted()

    @Before @After
    fun reset() {
        BillingClient.offered.clear()
        BillingClient.owned.clear()
        // Starting and ending as a free user keeps one test's purchase from carrying over into the
        // next.
        store { savePremium(false) }
    }

    @Test
    fun tapOnItemTheStoreDoesNotOfferShowsToast() {
        val a = Robolectric.buildActivity(BillingActivity::class.java).setup().get()
        idle()
        // Nothing was added to offered, so the full-stack button has no product to buy.
        a.findViewById<View>(R.id.button_full_stack)!!.performClick()
        assertEquals("Pro Version item not available", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun purchaseWithBadSignatureIsIgnored() {
        val a = Robolectric.buildActivity(BillingActivity::class.java).setup().get()
        idle()
        // A full-stack purchase whose signature does not verify, delivered as already
        // acknowledged.
        val bad = Purchase("""{"orderId":"GPA.1","productId":"dsm_full_stack_access","purchaseToken":"t1","purchaseState":0,"acknowledged":true}""", "c2lnbmF0dXJl")
        // Response code 0 is BillingClient's OK, so the refusal comes from the purchase itself and
        // not from the result.
        BillingClient.deliverPurchases(BillingResult.newBuilder().setResponseCode(0).build(), listOf(bad))
        idle()
        val billing = a.viewModel().billingClientManager
        billing.queryPurchases() // the store now lists it as owned
        idle()
        // Checked at three levels: the manager's live state, the status text on screen and the
        // stored flag.
        assertEquals(false, billing.premiumStatus.value)
        assertEquals("Free version", a.findViewById<TextView>(R.id.billing_status)!!.text.toString())
        assertEquals(false, store { fullStack.first() })
    }

    /**
     * Starts MainActivity, waits for its log line that reports the loaded full-stack state, reads
     * the banner's visibility and then tears the activity down. Clearing the log first keeps an
     * earlier run's line from ending the wait too soon.
     */
    private fun bannerVisibility(fullStack: Boolean): Int {
        ShadowLog.clear()
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        val banner = c.get().findViewById<View>(R.id.ad_view)!!
        waitFor { ShadowLog.getLogsForTag(c.get().TAG).any { it.msg == "bdsManager: FullStack $fullStack" } }
        return banner.visibility.also { c.pause().stop().destroy() }
    }

    @Test
    fun bannerShowsForFreeUserAndHidesWithFullStack() {
        assertEquals(View.VISIBLE, bannerVisibility(false))
        // Stored between the two launches, so the second activity reads true when it starts.
        store { savePremium(true) }
        assertEquals(View.GONE, bannerVisibility(true))
    }
}
