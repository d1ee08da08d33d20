// Lifecycle.State, LifecycleObserver and LifecycleOwner under their shrunk names.
package androidx.lifecycle

typealias s_2 = Lifecycle.State
typealias y_2 = LifecycleObserver
typealias z_2 = LifecycleOwner
