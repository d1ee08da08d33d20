package activityresult;

import androidx.lifecycle.B_2;

import java.util.ArrayList;

/**
 * Holds a lifecycle together with a list of observers, which starts empty.
 */
public final class ActivityResultLifecycleHolder {
   public final B_2 lifecycle;
   public final ArrayList observers;

   public ActivityResultLifecycleHolder(B_2 lifecycle) {
      this.lifecycle = lifecycle;
      this.observers = new ArrayList();
   }
}
