// Stand-in for the reCAPTCHA Enterprise SDK's RecaptchaAction (not served): an action name.
package com.google.android.recaptcha

class RecaptchaAction(val action: String)
