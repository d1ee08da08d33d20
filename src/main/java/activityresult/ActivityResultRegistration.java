/*
 * Pairs a contract with its result callback in final fields; the lifecycle observer stores one per
 * key in registry map e.
 */
package activityresult;

import resultcontract.ActivityResultContract;

public final class ActivityResultRegistration {
   public final ActivityResultCallback callback;
   public final ActivityResultContract contract;

   public ActivityResultRegistration(ActivityResultContract contract, ActivityResultCallback callback) {
      this.callback = callback;
      this.contract = contract;
   }
}
