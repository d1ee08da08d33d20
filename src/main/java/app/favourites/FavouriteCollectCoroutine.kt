/*
 * Collects the favourites view model's state flow into a UiUpdateCollector tied to this fragment.
 */
package app.favourites

import app.chapters.flow.UiUpdateCollector
import com.seldedex.datastructures.ui.fav.FavouriteProgramListFragment

suspend fun FavouriteProgramListFragment.collectFavouriteState() {
    vm.value.stateFlow.collect(UiUpdateCollector(this, 5))
}
