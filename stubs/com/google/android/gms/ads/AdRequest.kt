// Stand-in for the AdMob ad request (not served): built from its builder, carries nothing else.
package com.google.android.gms.ads

class AdRequest(val builder: Any?)
