/*
 * Suspends while the view model's repository applies update to the given program.
 */
package app.favourites

import app.model.Program
import com.seldedex.datastructures.ui.fav.FavouriteProgramListFragment

suspend fun FavouriteProgramListFragment.selectFavourite(item: Program) {
    vm.value.repository.update(item)
}
