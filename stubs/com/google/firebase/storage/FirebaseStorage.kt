// Stand-in for Firebase Storage's FirebaseStorage (not served): the bucket is a local folder named by
// the system property dsdroid.storage.dir; without it the bucket holds no files.
package com.google.firebase.storage

import android.content.Context
import java.io.File
import javax.inject.Provider

class FirebaseStorage private constructor() {
    // The app (a), the auth (b) and App Check (c) providers; the stand-in needs no tokens.
    @JvmField
    val a = StorageApp()
    @JvmField
    val b: Provider<Any?>? = null
    @JvmField
    val c: Provider<Any?>? = null

    val bucketDir: File?
        get() = System.getProperty("dsdroid.storage.dir")?.let { File(it) }

    val reference: StorageReference
        get() = StorageReference(this, "")

    class StorageApp {
        val context: Context? = null

        // This check is empty here; the real FirebaseApp check throws IllegalStateException once
        // the app is deleted.
        fun checkNotDeleted() {}
    }

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}
