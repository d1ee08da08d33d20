/*
 * Returns a service picked by value: 0 gives Firebase Analytics, 1 a new ViewModelStore, and any
 * other value a view model factory with one initializer for u0.b_2.
 */
package app.activity.jobs

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class ServiceInitializer(
    private val value: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (value) {
            0 -> Firebase.analytics
            1 -> ViewModelStore()
            else -> InitializerViewModelFactoryBuilder().apply {
                addInitializer(u0.b_2::class) { u0.b_2() }
            }.build()
        }
}
