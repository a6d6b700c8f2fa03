package favorite.navigation

import android.content.Context
import android.content.Intent

import app.betting.model.GameType

/**
 * Both list intents name the activity by a string. newListIntent omits PLAYED_GRIDS and
 * LAUNCH_FROM_PDJ, so those extras are absent from its intent rather than set to a value.
 */
object BetIntentFactory {

    /**
     * Creates the intent for the favorite list activity for the given [gameType].
     */
    @JvmStatic
    fun newListIntent(
        context: Context,
        gameType: GameType,
    ): Intent =
        Intent().setClassName(context, "fr.taltanix.favorite.list.ui.FavoriteListActivity")
            .putExtra("GAME_TYPE", gameType)

    /**
     * Creates the intent for the favorite list activity for the given [GameType], with the number
     * of played grids and whether it was launched from the PDJ.
     */
    @JvmStatic
    fun newListIntentFromPdj(context: Context, gameType: GameType, nbPlayedGrids: Int, launchFromPDJ: Boolean): Intent =
        Intent().setClassName(context, "fr.taltanix.favorite.list.ui.FavoriteListActivity")
            .putExtra("GAME_TYPE", gameType)
            .putExtra("PLAYED_GRIDS", nbPlayedGrids)
            .putExtra("LAUNCH_FROM_PDJ", launchFromPDJ)
}
