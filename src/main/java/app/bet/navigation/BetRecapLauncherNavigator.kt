/*
 * Opens the bet recap launcher screen by class name, with an optional bet and the game type and
 * starting point. It returns a module activity tagged "bet".
 */
package app.bet.navigation

import android.content.Context
import android.content.Intent
import bet.detail.model.BetFormat
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.tech.core.android.model.ModuleComponent

object BetRecapLauncherNavigator {
    @JvmStatic
    fun buildActivity(
        context: Context,
        gameType: RenroVan,
        bet: Bet? = null,
        startingPointType: BetFormat
    ): ModuleComponent.ModuleIntent.Activity {
        val intent = Intent().setClassName(context, "fr.taltanix.apps.maitre.bet.view.BetRecapLauncherActivity")
        intent.putExtra("fr.taltanix.apps.maitre.bet.view.EXTRA_BET", bet)
        // Both enums are written as name strings, so the receiver has to map each name back to a
        // constant.
        intent.putExtra("fr.taltanix.apps.maitre.bet.view.EXTRA_GAME_TYPE", gameType.name)
        intent.putExtra("fr.taltanix.apps.maitre.bet.view.EXTRA_STARTING_POINT_TYPE", startingPointType.name)
        return ModuleComponent.ModuleIntent.Activity(intent, "bet")
    }
}
