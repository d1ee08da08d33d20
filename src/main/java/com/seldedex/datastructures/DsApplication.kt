/*
 * Application that owns the app's dependency component and hands it out to Hilt through
 * componentManager and generatedComponent.
 */
package com.seldedex.datastructures

import android.app.Application
import app.activity.jobs.AppComponent
import app.activity.jobs.AppModule
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

// The Application Hilt would generate: holds the app component (app.activity.jobs.AppComponent).
class DsApplication : Application(), GeneratedComponentManagerHolder {
    /**
     * The lambda builds the component from an AppModule given this Application, and runs when the
     * component is first requested.
     */
    private val componentManager = ApplicationComponentManager { AppComponent(AppModule(this)) }

    override fun componentManager() = componentManager

    /**
     * Each call returns the same component, so all injection shares one object graph.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
