package factory

// lifecycle's InitializerViewModelFactory: holds the initializers.
class ImmutableSet(vararg val initializers: Any?)
