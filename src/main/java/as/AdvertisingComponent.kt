package `as`

import fr.taltanix.apps.maitre.illiko.search.view.SearchActivity

/**
 * Member injection for the game search screen. Factory.create() takes no arguments.
 */
interface AdvertisingComponent {

    fun inject(searchActivity: SearchActivity)

    interface Factory {
        fun create(): AdvertisingComponent
    }
}
