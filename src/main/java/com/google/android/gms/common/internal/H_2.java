/*
 * Returns the given reference when it is non-null; Preconditions.checkNotNull throws
 * NullPointerException otherwise.
 */
package com.google.android.gms.common.internal;

// Preconditions.checkNotNull under its shrunk name.
public final class H_2 {
   public static <T> T h(T ref) {
      return Preconditions.checkNotNull(ref);
   }
}
