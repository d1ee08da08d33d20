/*
 * adsState starts false, so ads stay allowed until something posts true.
 */
package ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// MainActivity's own view model; adsState is "has full-stack access" (ads hidden when true).
class MainViewModel : ViewModel() {
    val adsState = MutableLiveData(false)
}
