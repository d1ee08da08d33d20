package adsupport

typealias AdConfig = com.google.android.gms.ads.AdRequest
