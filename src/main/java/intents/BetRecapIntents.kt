package intents

import android.content.Context
import android.content.Intent
import bet.detail.model.BetFormat
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * Builds the intents that open the bet recap activity.
 */
object BetRecapIntents {

    @JvmStatic
    fun createIntent(
        context: Context,
        gameType: RenroVan,
        bet: Bet?,
        startingPointType: BetFormat
    ): ModuleComponent.ModuleIntent.Activity {
        val intent = Intent().setClassName(context, "fr.taltanix.bet.recap.ui.BetRecapActivity")
        // Game type and starting point are sent as enum names; the bet may be null.
        intent.putExtra("fr.taltanix.bet.recap.ui.EXTRA_GAME_TYPE", gameType.name)
        intent.putExtra("fr.taltanix.bet.recap.ui.EXTRA_STARTING_POINT_TYPE", startingPointType.name)
        intent.putExtra("fr.taltanix.bet.recap.ui.EXTRA_BET", bet)
        return ModuleComponent.ModuleIntent.Activity(intent, "bet")
    }
}
