// Stand-in for Firebase's `Firebase` entry object (not served): the receiver of the `analytics` extension.
package com.google.firebase

object Firebase
