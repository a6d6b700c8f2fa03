package app.openbet.navigation

import android.content.Context
import android.content.Intent
import flashcodedetail.RalsaViaDetailNavigator
import fr.taltanix.domain.bet.data.model.bet.RenroVan

/**
 * Builds the intent that opens a bet prepared in the app, given by its id, on its flash-code screen.
 */
class OpenBetActivityNavigator private constructor(
    private val context: Context,
    private val gameType: RenroVan,
    private val fromBet: Boolean,
    private val betId: String
) {

    /**
     * The open bet is the flash code just stored under this id: its detail screen, from a bet
     * (confirmation).
     */
    fun buildIntent(): Intent =
        RalsaViaDetailNavigator.buildIntent(context, gameType, fromBet, betId).intent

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
