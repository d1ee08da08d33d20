package T5

// Hilt's fragment component manager.
typealias ComponentManager = dagger.hilt.android.internal.managers.FragmentComponentManager
