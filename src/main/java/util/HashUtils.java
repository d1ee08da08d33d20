/*
 * Returns the key unchanged, so an int's hash is the int itself.
 */
package util;

// Hash helper for int keys.
public final class HashUtils {
   public static int hash(int v) {
      return v;
   }
}
