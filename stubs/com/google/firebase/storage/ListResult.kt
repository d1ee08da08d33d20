// Stand-in for Firebase Storage's ListResult (not served): b = items.
package com.google.firebase.storage

typealias e_2 = ListResult

class ListResult(
    @JvmField val b: List<StorageReference>,
    val prefixes: List<StorageReference>,
)
