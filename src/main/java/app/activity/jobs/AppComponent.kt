/*
 * Wires the app's dependency graph directly. AppComponent owns the app-wide providers and makes a
 * RetainedScope for each retained activity. That scope makes an ActivityScope, which injects
 * MainActivity, supplies the view-model factory built on ModuleScope and makes a FragmentScope.
 * Every builder drops the holder, activity or fragment it is given, so each lower scope holds only
 * the AppComponent and reads the same providers. Providers made through single hand out one
 * instance for the component's whole life, while the billing client provider builds a new one on
 * each get.
 */
package app.activity.jobs

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import app.billing.BillingClientWrapper
import app.billing.BillingDataSource
import app.preferences.AppPreferences
import app.ui.chapters.ChaptersInjector
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.seldedex.datastructures.MainActivity
import com.seldedex.datastructures.MainActivity_GeneratedInjector
import com.seldedex.datastructures.data.source.local.DsDroidDatabase
import com.seldedex.datastructures.ui.home.MonographFragment
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider

// The components Hilt's annotation processor would generate (none runs here): app, retained, activity, fragment.
class AppModule(val applicationContext: Context)

/**
 * Covers the unchecked Provider casts in single and on the billing client provider; a type that
 * does not match its index fails only where the value is used.
 */
@Suppress("UNCHECKED_CAST")
class AppComponent(val module: AppModule) : GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * Index i is handed to ModuleProvider, and DoubleCheck keeps the first result, so every later
     * get returns that same instance, built once even under concurrent calls.
     */
    private fun <T> single(i: Int) = DoubleCheck.provider(ModuleProvider(this, i)) as Provider<T>
    val sharedPreferencesProvider: Provider<SharedPreferences> = single(0)
    val billingDataSourceProvider: Provider<BillingDataSource> = single(1)
    // unscoped: each holder gets its own billing connection (BillingViewModel ends its own on clearing)
    val billingRepositoryProvider = ModuleProvider(this, 2) as Provider<BillingClientWrapper>
    val appPreferencesProvider: Provider<AppPreferences> = single(3)
    val databaseProvider: Provider<DsDroidDatabase> = single(4)
    val storageReferenceProvider: Provider<StorageReference> = single(5)
    val firebaseStorageProvider: Provider<FirebaseStorage> = single(6)

    /**
     * A new builder is made on each call, and the holder is dropped, so the built scope never sees
     * the saved state handle.
     */
    override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
        // Each build yields a new RetainedScope with its own lifecycle, over this component's
        // providers.
        override fun build() = RetainedScope(this@AppComponent)
    }

    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
}

class RetainedScope(val app: AppComponent) : ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * Created with the scope and returned by every getActivityRetainedLifecycle call, so all
     * callers register on one lifecycle.
     */
    private val lifecycle = RetainedLifecycleImpl()
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder() = object : ActivityComponentBuilder {
        override fun activity(activity: Activity) = this
        // The activity given to the builder is not kept, so an ActivityScope can inject any
        // MainActivity it is handed.
        override fun build() = ActivityScope(app)
    }
}

class ActivityScope(val app: AppComponent) : ActivityComponent, GeneratedComponent,
    MainActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    /**
     * sharedPreferences and billingDataSource come from cached providers and are shared by every
     * activity; billingClientManager is built anew for each injection.
     */
    override fun injectMainActivity(a: MainActivity) {
        a.sharedPreferences = app.sharedPreferencesProvider.get()
        a.billingClientManager = app.billingRepositoryProvider.get()
        a.billingDataSource = app.billingDataSourceProvider.get()
    }

    /**
     * Every class in viewModelClasses is marked true as a Hilt view model, and the builder makes a
     * new ModuleScope over this app component each time it is built.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            viewModelClasses.associateWith { true }, ModuleScope.Builder(app)
        )

    override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
        override fun fragment(fragment: Fragment) = this
        // FragmentScope holds nothing from the graph, so its injection sets no fields.
        override fun build() = FragmentScope()
    }
}

// MonographFragment has no injected fields.
class FragmentScope : FragmentComponent, GeneratedComponent, ChaptersInjector {
    override fun injectMonographFragment(f: MonographFragment) {}
}
