/*
 * Empty marker interface that declares no methods for implementers.
 */
package listeners;

public interface OnContentChangedListener {
}
