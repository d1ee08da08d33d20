package V5

// Hilt's component manager interface.
typealias ComponentOwner = dagger.hilt.internal.GeneratedComponentManager<Any>
