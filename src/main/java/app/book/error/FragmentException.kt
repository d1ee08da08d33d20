/*
 * Base runtime exception that carries the HostFragment it arose from.
 */
package app.book.error

import h0.HostFragment

abstract class FragmentException(
    val fragment: HostFragment,
    message: String?
) : RuntimeException(message)
