/*
 * E forwards to parseResult with its two arguments reordered, result code first and intent second.
 */
package resultcontract;

import android.content.Intent;

// AndroidX ActivityResultContract with parseResult under its shrunk name.
public abstract class ActivityResultContract<I, O> extends androidx.activity.result.contract.ActivityResultContract<I, O> {
   public final O E(Intent data, int code) {
      return parseResult(code, data);
   }
}
