/*
 * Each callback either moves the consent flow one step forward or ends it in applyConsent. A
 * successful info update leads to loading the form, and a successful load leads to showing it.
 * Both failure callbacks log the FormError message and still apply consent, so the activity goes
 * on whether or not consent information or the form could be obtained.
 */
package app.activity.jobs

import android.util.Log
import com.seldedex.datastructures.MainActivity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Drives the consent flow of [activity]: loads the consent form when one is available,
 * shows it when consent is required, and otherwise continues with applyConsent.
 */
class ConsentCallbacks(
    private val activity: MainActivity,
) : UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateSuccess() {
        with(activity) {
            if (consentInformation.isConsentFormAvailable) {
                // New ConsentCallbacks instances act as both the load-success and the load-failure
                // listener, so the load result comes back to onConsentFormLoadSuccess or
                // onConsentFormLoadFailure.
                UserMessagingPlatform.loadConsentForm(
                    this,
                    ConsentCallbacks(this),
                    ConsentCallbacks(this)
                )
            } else {
                applyConsent()
            }
        }
    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        Log.e(
            activity.TAG,
            "Consent info update failed: ${formError.message}"
        )
        activity.applyConsent()
    }

    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        with(activity) {
            // Any status other than REQUIRED, such as NOT_REQUIRED or OBTAINED, skips the form and
            // applies consent directly.
            if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                form.show(this, ConsentFormDismissListener(this))
            } else {
                applyConsent()
            }
        }
    }

    override fun onConsentFormLoadFailure(formError: FormError) {
        Log.e(
            activity.TAG,
            "Form load failed: ${formError.message}"
        )
        activity.applyConsent()
    }
}
