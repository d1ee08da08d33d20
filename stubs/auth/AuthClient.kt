// Stand-in for Firebase Auth's client (not served): fetches a reCAPTCHA token; with no reCAPTCHA service here, none.
package auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction

open class AuthClient {
    open fun fetchRecaptchaToken(tenantId: String?, forceRefresh: Boolean, action: RecaptchaAction?): Task<Any?> = Tasks.forResult(null)
}
