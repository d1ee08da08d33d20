/*
 * Ties one key's callback to a lifecycle. On ON_START it stores a registration of contract and
 * callback in the registry's map e under the key. It then hands the callback any result already
 * waiting for that key: first a parsed value from map f, then a raw ActivityResult from Bundle g,
 * whose data and result code go through the contract's E. ON_STOP drops the key from e, and
 * ON_DESTROY passes the key to registry.e. Other events are ignored.
 */
package activityresult;

import resultcontract.ActivityResultContract;

import resultregistry.ActivityResultRegistry;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

public final class ActivityResultLifecycleObserver implements LifecycleEventObserver {
   public final ActivityResultCallback callback;

   public final ActivityResultContract contract;

   public final String key;

   public final ActivityResultRegistry registry;

   public ActivityResultLifecycleObserver(ActivityResultRegistry registry, String key, ActivityResultCallback callback, ActivityResultContract contract) {
      this.registry = registry;
      this.key = key;
      this.callback = callback;
      this.contract = contract;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      boolean started = Lifecycle.Event.ON_START.equals(event);
      String key = this.key;
      ActivityResultRegistry registry = this.registry;
      if(started) {
         HashMap callbacks = registry.e;
         ActivityResultCallback callback = this.callback;
         ActivityResultContract contract = this.contract;
         callbacks.put(key, new ActivityResultRegistration(contract, callback));
         // deliver a result that was already parsed while no callback was registered
         HashMap parsedResults = registry.f;
         // If the key has entries in both f and g, the callback runs twice, with the parsed value
         // first.
         if(parsedResults.containsKey(key)) {
            Object parsed = parsedResults.get(key);
            // Removed before the callback runs, so a later ON_START does not deliver the same
            // value again.
            parsedResults.remove(key);
            callback.onActivityResult(parsed);
         }
         // deliver a raw result that is still waiting to be parsed
         Bundle pendingResults = registry.g;
         ActivityResult result = pendingResults.getParcelable(key);
         if(result != null) {
            pendingResults.remove(key);
            int resultCode = result.resultCode;
            callback.onActivityResult(contract.E(result.data, resultCode));
         }
      } else {
         // Only the e entry is dropped here; anything already in f or g stays for the next
         // ON_START.
         if(Lifecycle.Event.ON_STOP.equals(event)) {
            registry.e.remove(key);
            return;
         }
         if(Lifecycle.Event.ON_DESTROY.equals(event)) {
            registry.e(key);
         }
      }
   }
}
