/*
 * Builds explicit intents that open the favorite creation screen by class name, either for a plain
 * creation or for one started from a simulation. Both carry the game type, and a boolean extra
 * tells the screen which mode applies.
 */
package favorite.navigation

import android.content.Context
import android.content.Intent

import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters

import app.betting.model.GameType

object AlbeVexNavigator {

    /**
     * Sets the simulation flag to false and adds no parameters extra.
     */
    @JvmStatic
    fun newCreationIntent(
        context: Context,
        gameType: GameType,
    ): Intent =
        Intent().setClassName(context, "fr.taltanix.favorite.creation.ui.AlbeVexActivity")
            .putExtra("GAME_TYPE", gameType)
            .putExtra("REQUEST_IS_FROM_SIMULATION", false)


    /**
     * The flag is true here, so the receiver can expect the REQUEST_CODE_SIMULATION parameters to
     * be present.
     */
    @JvmStatic
    fun newSimulationCreationIntent(
        context: Context,
        gameType: GameType,
        parameters: SimulationCreationParameters,
    ): Intent =
        Intent().setClassName(context, "fr.taltanix.favorite.creation.ui.AlbeVexActivity")
            .putExtra("GAME_TYPE", gameType)
            .putExtra("REQUEST_CODE_SIMULATION", parameters)
            .putExtra("REQUEST_IS_FROM_SIMULATION", true)

}
