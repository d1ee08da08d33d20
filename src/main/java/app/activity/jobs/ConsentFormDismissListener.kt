/*
 * Tells MainActivity to apply consent each time the consent form closes.
 */
package app.activity.jobs

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.seldedex.datastructures.MainActivity

/** Applies the consent the user gave once the consent form is dismissed. */
class ConsentFormDismissListener(private val activity: MainActivity) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        // formError is not checked, so consent is applied after a failed form as well.
        activity.applyConsent()
    }
}
