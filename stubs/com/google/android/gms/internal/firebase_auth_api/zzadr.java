// Stand-in for Firebase Auth's reCAPTCHA error check (not served): tells an invalid-token error.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzadr {
   public static boolean zzc(Exception e) {
      return e != null && e.getMessage() != null && e.getMessage().contains("INVALID_RECAPTCHA_TOKEN");
   }
}
