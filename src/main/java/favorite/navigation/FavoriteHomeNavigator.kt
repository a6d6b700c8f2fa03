package favorite.navigation

import android.content.Context
import android.content.Intent

import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * Public API of the favorite module.
 */
object FavoriteHomeNavigator {

    /**
     * Creates the module component for the favorite home screen.
     */
    @JvmStatic
    fun newHomeComponent(context: Context) = ModuleComponent.ModuleIntent.Activity(
        Intent().setClassName(context, "fr.taltanix.favorite.home.ui.FavoriteHomeActivity"),
        "favorite",
    )

}
