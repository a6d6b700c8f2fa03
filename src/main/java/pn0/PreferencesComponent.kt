package pn0

import fr.taltanix.favorite.creation.ui.AlbeVexActivity
import fr.taltanix.favorite.home.ui.FavoriteHomeActivity
import fr.taltanix.favorite.list.ui.FavoriteListActivity

/**
 * Member injection for the favourite screens: the favourites home, the favourite list and the
 * grid creation. Factory.create() takes no arguments.
 */
interface PreferencesComponent {

    fun inject(favoriteHomeActivity: FavoriteHomeActivity)

    fun inject(favoriteListActivity: FavoriteListActivity)

    fun inject(albeVexActivity: AlbeVexActivity)

    interface Factory {
        fun create(): PreferencesComponent
    }
}
