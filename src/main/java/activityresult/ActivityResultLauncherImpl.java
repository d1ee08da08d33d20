/*
 * Launches a registered activity-result contract through its registry. D looks up the Integer
 * stored for this launcher's key in the registry's map b; a missing entry raises
 * IllegalStateException naming the contract and input. Otherwise the key is added to the
 * registry's collection d, and then registry.b is called with that Integer, the contract and the
 * input. If that call throws, the key is taken out of d again, so a failed launch leaves no key
 * behind in d.
 */
package activityresult;

import resultcontract.ActivityResultContract;

import resultregistry.ActivityResultRegistry;

import resultlauncher.ActivityResultLauncher;

import java.util.HashMap;

public final class ActivityResultLauncherImpl extends ActivityResultLauncher {
   // launcher variant; both variants launch the same way
   public final int kind;
   public final ActivityResultContract contract;
   public final String key;
   public final ActivityResultRegistry registry;

   public ActivityResultLauncherImpl(ActivityResultRegistry registry, String key, ActivityResultContract contract, int kind) {
      super();
      this.kind = kind;
      this.registry = registry;
      this.key = key;
      this.contract = contract;
   }

    /**
     * Both branches run the same steps; e.g. with key "k" mapped to 7 in b, input x leads to
     * registry.b(7, contract, x).
     */
    public final void D(Object input) {
       switch (this.kind) {
          case 0: {
             ActivityResultRegistry registry = this.registry;
             HashMap requestCodes = registry.b;
             String key = this.key;
             Integer requestCode = (Integer)requestCodes.get(key);
             ActivityResultContract contract = this.contract;
             // A null lookup means the key has no entry in b, so registration must happen before
             // launch.
             if (requestCode == null) {
                StringBuilder message = new StringBuilder();
                message.append("Attempting to launch an unregistered ActivityResultLauncher with contract ");
                message.append(contract);
                message.append(" and input ");
                message.append(input);
                message.append(". You must ensure the ActivityResultLauncher is registered before calling launch().");
                throw new IllegalStateException(message.toString());
             } else {
                // Added before dispatch, so d already holds the key while the registry.b call
                // runs.
                registry.d.add(key);

                try {
                   registry.b(requestCode, contract, input);
                   return;
                }
                catch (Exception e) {
                   // Undo the add so d does not keep a key whose launch failed, then rethrow the
                   // same exception to the caller.
                   registry.d.remove(key);
                   throw e;
                }
             }
          }
          default: {
             ActivityResultRegistry registry = this.registry;
             HashMap requestCodes = registry.b;
             String key = this.key;
             Integer requestCode = (Integer)requestCodes.get(key);
             ActivityResultContract contract = this.contract;
             if (requestCode == null) {
                StringBuilder message = new StringBuilder();
                message.append("Attempting to launch an unregistered ActivityResultLauncher with contract ");
                message.append(contract);
                message.append(" and input ");
                message.append(input);
                message.append(". You must ensure the ActivityResultLauncher is registered before calling launch().");
                throw new IllegalStateException(message.toString());
             } else {
                registry.d.add(key);

                try {
                   registry.b(requestCode, contract, input);
                   return;
                }
                catch (Exception e) {
                   registry.d.remove(key);
                   throw e;
                }
             }
          }
       }
    }
}
