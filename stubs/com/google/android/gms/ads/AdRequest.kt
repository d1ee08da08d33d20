// Stand-in for the AdMob ad request (not served): built from its builder, carries nothing.
package com.google.android.gms.ads

class AdRequest(builder: Any?)
