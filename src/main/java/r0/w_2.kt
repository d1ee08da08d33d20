package r0

import androidx.lifecycle.ViewModel

// NavControllerViewModel (internal in navigation-runtime).
class o_2 : ViewModel()
