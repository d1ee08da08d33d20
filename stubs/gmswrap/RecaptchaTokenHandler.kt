// Stand-in for Firebase Auth's reCAPTCHA token continuation (not served): runs the call with a token.
package gmswrap

fun interface RecaptchaTokenHandler {
    fun withToken(token: String?): Any?
}
