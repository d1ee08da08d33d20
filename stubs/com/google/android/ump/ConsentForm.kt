// Stand-in for Google UMP consent (not served): the consent form, its error and request parameters.
package com.google.android.ump

import android.app.Activity

interface ConsentForm {
    fun show(activity: Activity, listener: OnConsentFormDismissedListener)

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

class FormError(val errorCode: Int, val message: String)

class ConsentRequestParameters internal constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}
