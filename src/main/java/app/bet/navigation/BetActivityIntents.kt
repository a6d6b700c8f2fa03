package app.bet.navigation

import android.content.Context
import android.content.Intent
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * A collection of intents to navigate to the BetActivity.
 */
object BetActivityIntents {

    /**
     * The key used to pass the game type to the BetActivity.
     */
    private const val EXTRA_GAME_TYPE = "fr.taltanix.bet.ui.EXTRA_GAME_TYPE"

    @JvmStatic
    fun createIntent(context: Context, gameType: RenroVan): ModuleComponent.ModuleIntent.Activity {
        val intent = Intent().setClassName(
            context, "fr.taltanix.bet.ui.BetActivity"
        )
        // Sent as the enum name string, not the enum itself, so the activity must look the
        // constant up by name.
        intent.putExtra(EXTRA_GAME_TYPE, gameType.name)
        return ModuleComponent.ModuleIntent.Activity(intent, "bet")
    }
}
