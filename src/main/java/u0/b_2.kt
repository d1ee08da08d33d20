package u0

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

// A view model built from the saved-state handle of its creation extras.
class b_2(val handle: SavedStateHandle? = null) : ViewModel()
