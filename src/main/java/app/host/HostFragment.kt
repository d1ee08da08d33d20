/*
 * Names AndroidX Fragment as HostFragment in this package.
 */
package app.host

typealias HostFragment = androidx.fragment.app.Fragment
