package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

object NavControllers {
    fun find(fragment: Fragment) = NavHostFragment.findNavController(fragment)
}
