/*
 * Implementers write onResult, and by default the onActivityResult call made by the result API is
 * forwarded to it.
 */
package activityresult;

// ActivityResultCallback under the name InitializerRegistry uses.
public interface LaunchResultCallback<O> extends ActivityResultCallback<O> {
   void onResult(O r);

   default void onActivityResult(O r) {
      onResult(r);
   }
}
