/*
 * Pairs a Lifecycle with an untyped list for observers, which starts empty.
 */
package activityresult;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class ActivityResultLifecycleHolder {
   public final Lifecycle lifecycle;
   public final ArrayList observers;

   public ActivityResultLifecycleHolder(Lifecycle lifecycle) {
      this.lifecycle = lifecycle;
      this.observers = new ArrayList();
   }
}
