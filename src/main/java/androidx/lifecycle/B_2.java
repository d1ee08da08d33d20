package androidx.lifecycle;

// Lifecycle under its shrunk name.
public abstract class B_2 extends Lifecycle {
}
