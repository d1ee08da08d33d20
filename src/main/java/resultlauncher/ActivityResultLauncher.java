package resultlauncher;

// AndroidX ActivityResultLauncher base.
public abstract class ActivityResultLauncher {
}
