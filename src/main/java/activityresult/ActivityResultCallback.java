package activityresult;

// AndroidX ActivityResultCallback.
public interface ActivityResultCallback<O> extends androidx.activity.result.ActivityResultCallback<O> {
}
