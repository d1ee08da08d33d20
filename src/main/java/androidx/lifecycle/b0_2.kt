package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

// Lifecycle's createSavedStateHandle and viewModelScope under shrunk names.
object b0_2 {
    fun b(extras: CreationExtras) = extras.createSavedStateHandle()
    fun f(vm: ViewModel) = vm.viewModelScope
}

typealias e0_2 = ViewModelStore
