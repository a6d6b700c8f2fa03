/*
 * Opens the recap launcher screen with a game type and starting point, sent as enum names, and
 * wraps it as a "bet" module activity.
 */
package app.bet.navigation

import android.content.Context
import android.content.Intent
import bet.detail.model.BetFormat
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.tech.core.android.model.ModuleComponent

@PublishedApi
internal object RecapLauncherNavigator {
    @JvmStatic
    fun buildActivity(
        context: Context,
        gameType: RenroVan,
        startingPointType: BetFormat
    ): ModuleComponent.ModuleIntent.Activity {
        val intent = Intent().setClassName(context, "fr.taltanix.apps.maitre.bet.view.RecapLauncherActivity")
        // These keys match those of BetRecapLauncherNavigator, but the target activity differs and
        // no bet extra is sent.
        intent.putExtra("fr.taltanix.apps.maitre.bet.view.EXTRA_GAME_TYPE", gameType.name)
        intent.putExtra("fr.taltanix.apps.maitre.bet.view.EXTRA_STARTING_POINT_TYPE", startingPointType.name)
        return ModuleComponent.ModuleIntent.Activity(intent, "bet")
    }
}
