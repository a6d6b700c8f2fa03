/*
 * Returns a plain Intent rather than a module activity, so no "bet" tag is attached. It opens the
 * pack recap grid screen with a game type, grid and pack id under bare keys.
 */
package app.bet.navigation

import android.content.Context
import android.content.Intent
import app.betting.model.GameType
import fr.taltanix.domain.bet.data.model.bet.BetGrid

object RecapPackCalroRixNavigator {
    @JvmStatic
    fun buildIntent(
        context: Context,
        gameType: GameType,
        betGrid: BetGrid,
        packId: String
    ): Intent {
        val intent = Intent().setClassName(context, "fr.taltanix.bet.pack.recap.ui.RecapPackCalroRixActivity")
        // The game type is put as the value itself rather than as a name string.
        intent.putExtra("GAME_TYPE", gameType)
        intent.putExtra("BET_GRID", betGrid)
        intent.putExtra("BET_PACK_ID", packId)
        return intent
    }
}
