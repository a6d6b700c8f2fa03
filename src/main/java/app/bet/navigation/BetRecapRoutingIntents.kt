package app.bet.navigation

import android.content.Context
import android.content.Intent
import bet.detail.model.BetFormat
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.tech.core.android.model.ModuleComponent
import mapper.toRenroVan

/**
 * A collection of intents to navigate to the BetRecapRoutingActivity.
 */
object BetRecapRoutingIntents {

    @JvmStatic
    fun createIntent(
        context: Context,
        gameType: KNGameTypeEnum,
        bet: Bet?,
        startingPointType: BetFormat
    ): ModuleComponent.ModuleIntent.Activity {
        // The bet uses the legacy bet view key namespace, unlike the two extras below. A null bet
        // is still written.
        val intent = Intent().setClassName(
            context, "fr.taltanix.domain.navigation.modules.bet.BetRecapRoutingActivity"
        ).putExtra(
            "fr.taltanix.apps.maitre.bet.view.EXTRA_BET", bet
        )
        // toRenroVan may return null, in which case the extra holds a null name instead of
        // failing here.
        intent.putExtra("fr.taltanix.domain.navigation.modules.bet.EXTRA_GAME_TYPE", gameType.toRenroVan()?.name)
        intent.putExtra("fr.taltanix.domain.navigation.modules.bet.EXTRA_STARTING_POINT_TYPE", startingPointType.name)
        return ModuleComponent.ModuleIntent.Activity(intent, "bet")
    }
}
