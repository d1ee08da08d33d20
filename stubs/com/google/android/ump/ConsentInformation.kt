// Stand-in for Google UMP consent (not served): answers as for a device where no consent form is
// required (status NOT_REQUIRED), unless a test sets UserMessagingPlatform's hooks.
package com.google.android.ump

import android.app.Activity

interface ConsentInformation {
    val consentStatus: Int
    val isConsentFormAvailable: Boolean

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    )

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}

typealias OnConsentInfoUpdateSuccessListener = ConsentInformation.OnConsentInfoUpdateSuccessListener
typealias OnConsentInfoUpdateFailureListener = ConsentInformation.OnConsentInfoUpdateFailureListener
