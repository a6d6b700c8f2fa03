/*
 * Declares the component that injects AppInitialisationActivity, with a Factory that creates it.
 */
package splashscreen.di

import fr.taltanix.splashscreen.ui.AppInitialisationActivity

interface AppInitialisationComponent {

    fun inject(activity: AppInitialisationActivity)

    interface Factory {
        fun create(): AppInitialisationComponent
    }
}
