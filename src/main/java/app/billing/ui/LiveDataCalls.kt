package app.billing.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** removeObserver. */
fun <T> LiveData<T>.h(observer: Observer<in T>) = removeObserver(observer)

/** setValue. */
fun <T> MutableLiveData<T>.g(value: T) = setValue(value)
