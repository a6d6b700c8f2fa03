package home

import android.os.Bundle
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * Factory to create the games home tab fragment.
 */
object HomeFragmentFactory {

    /**
     * Starts with empty arguments. The fragment is named only by string, so a rename is not caught
     * at compile time.
     */
    fun createHomeFragment(): ModuleComponent.ModuleFragment {
        return ModuleComponent.ModuleFragment(
            Bundle(),
            "fr.taltanix.apps.maitre.home.view.HomeFragment",
            "home"
        )
    }
}
