package navigation.intents

import android.os.Bundle

import fr.taltanix.tech.core.android.model.ModuleComponent

object MySpaceFragmentFactory {
    
    /**
     * Crée un fragment MySpaceFragment à partir de son nom de classe.
     */
    fun createMySpaceFragment(): ModuleComponent.ModuleFragment {
        // A new empty Bundle is built on each call. className must match the fragment's fully
        // qualified name.
        return ModuleComponent.ModuleFragment(
            arguments = Bundle(),
            className = "fr.taltanix.apps.maitre.myspace.views.MySpaceFragment",
            module = "myspace"
        )
    }
}
