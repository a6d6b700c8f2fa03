package app.di

import fr.taltanix.apps.maitre.myspace.selling.view.CalvoRiaActivity
import fr.taltanix.apps.maitre.myspace.views.MySpaceFragment
import fr.taltanix.apps.maitre.myspace.views.SecuritySettingsFragment
import fr.taltanix.apps.maitre.myspace.views.SettingsActivity

/**
 * Component injecting the my space screens
 */
interface MySpaceInjector {

    /**
     * Inject [MySpaceFragment]
     * @param fragment target instance
     */
    fun injectMySpaceFragment(fragment: MySpaceFragment)

    /**
     * Inject [SecuritySettingsFragment]
     * @param fragment target instance
     */
    fun injectSpaceFragment(fragment: SecuritySettingsFragment)

    /**
     * Inject [SettingsActivity]
     * @param activity target instance
     */
    fun injectSettingsActivity(activity: SettingsActivity)

    /**
     * Inject [CalvoRiaActivity]
     * @param activity target instance
     */
    fun injectCalvoRiaActivity(activity: CalvoRiaActivity)

    /**
     * [MySpaceInjector] factory
     */
    interface Factory {

        /**
         * @return a new instance of [MySpaceInjector]
         */
        fun create(): MySpaceInjector
    }
}
