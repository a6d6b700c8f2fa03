/*
 * The target activity is named by a string, so a renamed or moved class fails only when the intent
 * is started. The game type goes under "GAME_TYPE" and the parameters under
 * "REQUEST_CODE_SIMULATION", keys the receiving activity must read identically.
 */
package app.simulation.nav

import android.content.Context
import android.content.Intent
import app.betting.model.GameType
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters

/**
 * Responsible for building an intent to navigate to [SimulationAlbeVexActivity].
 */
object SimulationAlbeVexIntent {

    @JvmStatic
    fun createIntent(
        context: Context,
        gameType: GameType,
        parameters: SimulationCreationParameters
    ) = Intent()
        .setClassName(context, "fr.taltanix.simulation.creation.ui.SimulationAlbeVexActivity")
        .putExtra(
            "GAME_TYPE",
            gameType
        )
        .putExtra(
            "REQUEST_CODE_SIMULATION",
            parameters
        )
}
