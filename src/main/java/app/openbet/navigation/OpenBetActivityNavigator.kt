package app.openbet.navigation

import android.content.Context
import android.content.Intent
import fr.taltanix.domain.bet.data.model.bet.RenroVan

/**
 * Builds the intent that opens a bet, given by its id, on the open-bet screen.
 */
class OpenBetActivityNavigator private constructor(
    private val context: Context,
    private val gameType: RenroVan,
    private val fromBet: Boolean,
    private val betId: String
) {

    /**
     * The target is named by string; the game type travels as its enum name.
     */
    fun buildIntent(): Intent =
        Intent().setClassName(context, "fr.taltanix.openbet.ui.OpenBetActivity")
            .putExtra("fr.taltanix.openbet.ui.EXTRA_GAME_TYPE", gameType.name)
            .putExtra("fr.taltanix.openbet.ui.EXTRA_FROM_BET", fromBet)
            .putExtra("fr.taltanix.openbet.ui.EXTRA_BET_ID", betId)

    companion object {
        @JvmStatic
        fun create(
            context: Context,
            gameType: RenroVan,
            fromBet: Boolean,
            betId: String
        ): OpenBetActivityNavigator = OpenBetActivityNavigator(context, gameType, fromBet, betId)
    }
}
