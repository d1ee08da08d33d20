/*
 * Purchase screen that wires three product buttons to click handlers and shows the premium state
 * from the view model's status. Hilt supplies the view-model factory and the saved-state holder.
 * onCreate takes the holder before inflating the layout, and onDestroy clears it.
 */
package com.seldedex.iap.ui

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.billing.ui.BillingViewModel
import app.billing.ui.ProductClickListener
import com.google.android.material.appbar.MaterialToolbar
import com.seldedex.datastructures.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** The purchase screen: one control per product, the premium status above them. */
class BillingActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
    /**
     * Created on first access through defaultViewModelProviderFactory below, so Hilt's factory
     * builds it.
     */
    private val vm: BillingViewModel by viewModels()
    private var holder: SavedStateHandleHolder? = null
    private val componentManager by lazy { ActivityComponentManager(this) }

    fun viewModel() = vm
    /**
     * f, i and g expose the factory, store and creation extras that the view-model lookup uses.
     */
    fun f() = defaultViewModelProviderFactory
    fun i() = viewModelStore
    fun g() = defaultViewModelCreationExtras

    override fun componentManager(): ActivityComponentManager = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's activity factory, which falls back to the default factory for view models Hilt does
     * not provide.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An invalid holder gets the creation extras before any view model asks for its
        // SavedStateHandle.
        holder = componentManager.savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
        setContentView(R.layout.activity_billing)
        setTitle(R.string.billing_title)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.billing_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The list index is the product kind: full stack 0, coffee 1, large coffee 2, so
        // reordering the list changes what each button buys.
        listOf(R.id.button_full_stack, R.id.button_coffee, R.id.button_coffee_large).forEachIndexed { kind, id ->
            findViewById<TextView>(id).setOnClickListener(ProductClickListener(this, kind))
        }
        val status = findViewById<TextView>(R.id.billing_status)
        // The observer follows this activity's lifecycle; true shows the full-stack status and
        // false the free one.
        vm.status.observe(this) {
            status.setText(if (it) R.string.billing_status_full_stack else R.string.billing_status_free)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the holder taken in onCreate; it stays null if onCreate never got that far.
        holder?.clear()
    }
}
