/*
 * Builds the explicit intent for the confirm activity, which carries the Bet and the starting
 * point format, wrapped as a module activity intent tagged "bet".
 */
package app.bet.navigation

import android.content.Context
import android.content.Intent
import bet.detail.model.BetFormat
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * A collection of intents to navigate to the CaldaRioActivity.
 */
object CaldaRioIntents {

    private const val EXTRA_BET = "fr.taltanix.bet.confirm.ui.EXTRA_BET"

    private const val EXTRA_STARTING_POINT_TYPE = "fr.taltanix.bet.confirm.ui.EXTRA_STARTING_POINT_TYPE"

    @JvmStatic
    fun createIntent(
        context: Context, bet: Bet, startingPointType: BetFormat
    ): ModuleComponent.ModuleIntent.Activity {
        // The Bet is put as an object extra, while BetFormat is sent as its enum name. Renaming a
        // BetFormat constant therefore stops the receiver from resolving it.
        val intent = Intent().setClassName(
            context, "fr.taltanix.bet.confirm.ui.CaldaRioActivity"
        )
            .putExtra(
                EXTRA_BET, bet
            )
            .putExtra(
                EXTRA_STARTING_POINT_TYPE, startingPointType.name
            )
        return ModuleComponent.ModuleIntent.Activity(intent, "bet")
    }
}
