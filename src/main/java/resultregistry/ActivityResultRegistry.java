/*
 * An abstract base whose state is five public final containers, each created empty for every
 * instance: a String-to-Integer map, a String list, two raw maps and a Bundle. Subclasses must
 * supply both abstract methods.
 */
package resultregistry;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import resultcontract.ActivityResultContract;

// AndroidX ActivityResultRegistry under shrunk member names.
public abstract class ActivityResultRegistry {
   public final HashMap<String, Integer> b = new HashMap<>();
   public final ArrayList<String> d = new ArrayList<>();
   /**
    * A raw HashMap, so neither keys nor values are type-checked at compile time.
    */
   public final HashMap e = new HashMap();
   public final HashMap f = new HashMap();
   public final Bundle g = new Bundle();

   public abstract void b(int requestCode, ActivityResultContract contract, Object input);

   public abstract void e(String key);
}
