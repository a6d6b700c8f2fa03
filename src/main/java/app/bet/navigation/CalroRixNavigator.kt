/*
 * Opens the grid screen for one game type with a bet grid and that grid's position, wrapped as a
 * "bet" module activity.
 */
package app.bet.navigation

import android.content.Context
import android.content.Intent
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.tech.core.android.model.ModuleComponent

object CalroRixNavigator {
    @JvmStatic
    fun buildActivity(
        context: Context,
        gameType: RenroVan,
        betGrid: BetGrid,
        gridIndex: Int
    ): ModuleComponent.ModuleIntent.Activity {
        val intent = Intent().setClassName(context, "fr.taltanix.bet.calrorix.ui.CalroRixActivity")
        intent.putExtra("fr.taltanix.bet.calrorix.ui.EXTRA_GAME_TYPE", gameType.name)
        // These keys are bare, unlike the package-prefixed game-type key. "BET_GRID" is also the
        // key RecapPackCalroRixNavigator uses. The index is passed without a range check.
        intent.putExtra("BET_GRID", betGrid)
        intent.putExtra("BET_GRID_INDEX", gridIndex)
        return ModuleComponent.ModuleIntent.Activity(intent, "bet")
    }
}
