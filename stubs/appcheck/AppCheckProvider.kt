// Stand-in for Firebase App Check's InteropAppCheckTokenProvider (not served).
package appcheck

/**
 * Declares no members, while InteropAppCheckTokenProvider has token and listener methods.
 */
interface AppCheckProvider
