/*
 * Contract for filling a MainActivity's injected fields from the component.
 */
package com.seldedex.datastructures

// Injector of MainActivity's fields (implemented by app.activity.jobs.ActivityScope).
interface MainActivity_GeneratedInjector {
    fun injectMainActivity(a: MainActivity)
}
