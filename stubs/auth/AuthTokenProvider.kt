// Stand-in for Firebase Auth's InternalAuthProvider (not served).
package auth

interface AuthTokenProvider
