// Stand-in for Google UMP consent (not served): no form is required unless a test sets statusHook to
// REQUIRED; a shown form is dismissed at once with the user's choice in formResultHook.
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {
    /** Test hooks: the status the next update reports; the status a shown form leaves. */
    @JvmField var statusHook = ConsentInformation.ConsentStatus.NOT_REQUIRED
    @JvmField var formResultHook = ConsentInformation.ConsentStatus.OBTAINED

    private object Info : ConsentInformation {
        /**
         * This status is kept only in memory and starts at UNKNOWN; the real UMP SDK stores
         * consent on the device across restarts.
         */
        override var consentStatus = ConsentInformation.ConsentStatus.UNKNOWN
        override val isConsentFormAvailable get() = consentStatus == ConsentInformation.ConsentStatus.REQUIRED

        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onSuccess: OnConsentInfoUpdateSuccessListener,
            onFailure: OnConsentInfoUpdateFailureListener
        ) {
            consentStatus = statusHook
            // Failure is never reported here; the real update can fail, for example with no
            // network.
            onSuccess.onConsentInfoUpdateSuccess()
        }
    }

    private object Form : ConsentForm {
        override fun show(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
            Info.consentStatus = formResultHook
            listener.onConsentFormDismissed(null)
        }
    }

    @JvmStatic fun getConsentInformation(context: Context): ConsentInformation = Info

    @JvmStatic fun loadConsentForm(
        context: Context,
        onSuccess: OnConsentFormLoadSuccessListener,
        onFailure: OnConsentFormLoadFailureListener
    ) {
        if (Info.isConsentFormAvailable) onSuccess.onConsentFormLoadSuccess(Form)
        else onFailure.onConsentFormLoadFailure(FormError(3, "No available form can be built."))
    }

    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(form: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(formError: FormError)
    }
}
