/*
 * Targets the favourite list activity by class name and attaches three extras. The game type and
 * creation parameters use the same keys as SimulationAlbeVexIntent, and a boolean goes under
 * "REQUEST_SHOULD_DISPLAY_TOAST". These keys must match what the activity reads, and a wrong class
 * name surfaces only when the intent is started.
 */
package app.simulation.nav

import android.content.Context
import android.content.Intent
import app.betting.model.GameType
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters

/**
 * Responsible for building an intent to navigate to [SimulationFavoriteListActivity].
 */
object SimulationFavoriteListIntent {

    @JvmStatic
    fun createIntent(
        context: Context,
        gameType: GameType,
        parameters: SimulationCreationParameters,
        displayToast: Boolean
    ) = Intent()
        .setClassName(context, "fr.taltanix.simulation.list.ui.SimulationFavoriteListActivity")
        .putExtra(
            "GAME_TYPE",
            gameType
        )
        .putExtra(
            "REQUEST_CODE_SIMULATION",
            parameters
        )
        .putExtra(
            "REQUEST_SHOULD_DISPLAY_TOAST",
            displayToast
        )
}
