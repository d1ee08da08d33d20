/*
 * Pairs a view model class with the function that builds it from extras.
 */
package app.viewmodel2

import kotlin.reflect.KClass

class ViewModelInitializer<T : Any>(val clazz: KClass<T>, val initializer: (CreationExtras) -> T)
