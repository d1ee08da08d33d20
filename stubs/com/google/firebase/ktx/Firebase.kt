// Stand-in for firebase-common-ktx's `Firebase` entry object (not in the build): receiver of `analytics`.
package com.google.firebase.ktx

object Firebase
