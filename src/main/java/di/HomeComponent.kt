/*
 * Injection entries for the home activity and fragment, built through a parameterless Factory.
 */
package di

import fr.taltanix.apps.maitre.home.view.HomeActivity
import fr.taltanix.apps.maitre.home.view.HomeFragment

interface HomeComponent {
    fun injectHomeFragment(homeFragment: HomeFragment)

    fun injectHomeActivity(homeActivity: HomeActivity)

    interface Factory {
        fun create(): HomeComponent
    }
}
