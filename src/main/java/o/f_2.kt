// androidx.arch.core SafeIterableMap under its shrunk name.
package o

typealias f_2 = androidx.arch.core.internal.SafeIterableMap<Any?, Any?>
