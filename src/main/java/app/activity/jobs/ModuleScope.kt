/*
 * Gives Hilt's view-model factory one provider per class in viewModelClasses. The factory builds a
 * ModuleScope through Builder, reads its map and calls the provider keyed by the requested class.
 * Each provider is a RepositoryProvider given the class's list index, so reordering the list
 * changes which class an index stands for.
 */
package app.activity.jobs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.billing.ui.BillingViewModel
import app.viewmodel.ChaptersViewModel
import app.viewmodel.FaqViewModel
import app.viewmodel.FavouriteViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

// The view-model component: view model i of this list is built by RepositoryProvider(.., i).
val viewModelClasses: List<Class<*>> = listOf(
    BillingViewModel::class.java, ChaptersViewModel::class.java,
    FaqViewModel::class.java, FavouriteViewModel::class.java
)

class ModuleScope(val appComponent: AppComponent) : ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    // The map and its providers are made anew on every call.
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        viewModelClasses.withIndex()
            .associate { (i, c) -> c to RepositoryProvider(appComponent, this, i) as Provider<ViewModel> }

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    class Builder(private val app: AppComponent) : ViewModelComponentBuilder {
        // The handle and lifecycle are dropped, so nothing built through this scope receives them
        // from it.
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build() = ModuleScope(app)
    }
}
