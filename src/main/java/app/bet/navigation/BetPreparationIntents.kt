package app.bet.navigation

import android.content.Context
import android.content.Intent
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * A collection of intents to navigate to the BetPreparationActivity.
 */
object BetPreparationIntents {

    /**
     * The key used to pass the game type to the BetPreparationActivity.
     */
    private const val EXTRA_GAME_TYPE = "fr.taltanix.bet.preparation.ui.EXTRA_GAME_TYPE"

    @JvmStatic
    fun createIntent(context: Context, gameType: RenroVan): ModuleComponent.ModuleIntent.Activity {
        val intent = Intent().setClassName(
            context, "fr.taltanix.bet.preparation.ui.BetPreparationActivity"
        )
        // Game type is sent as its enum name. Renaming a RenroVan constant breaks decoding on
        // the receiving side.
        intent.putExtra(EXTRA_GAME_TYPE, gameType.name)
        return ModuleComponent.ModuleIntent.Activity(intent, "bet")
    }
}
