package intents

import android.content.Context
import android.content.Intent
import fr.taltanix.tech.core.android.model.ModuleComponent
import app.betting.model.GameType

/**
 * Object containing functions for game sheet
 */
object DaldeRelRoutingIntents {
    /**
     * Creates an [ModuleComponent.ModuleIntent.Activity] for the DaldeRelRoutingActivity
     *
     * @param context context of the application
     * @param gameCode code of the given the game
     * @param offerCode offer code of the game
     * @param gameType the current type enum for the given game
     */
    fun createDaldeRelRoutingActivity(
        context: Context,
        gameType: GameType,
        gameCode: String,
        offerCode: String,
        pageId: String? = null,
        categoryId: String? = null
    ) =
        ModuleComponent.ModuleIntent.Activity(
            Intent().apply {
                // The class is named by a string, so a misspelt or moved class fails only at
                // launch.
                setClassName(
                    context,
                    "fr.taltanix.domain.navigation.modules.lobby.DaldeRelRoutingActivity"
                )
                // pageId and categoryId default to null, and their keys are still written with
                // null values.
                putExtra(
                    "fr.taltanix.domain.navigation.modules.lobby.EXTRA_PAGE_ID",
                    pageId
                )
                putExtra(
                    "fr.taltanix.domain.navigation.modules.lobby.EXTRA_CATEGORY_ID",
                    categoryId
                )
                putExtra("fr.taltanix.domain.navigation.modules.lobby.EXTRA_GAME_CODE", gameCode)
                putExtra("fr.taltanix.domain.navigation.modules.lobby.EXTRA_OFFER_CODE", offerCode)
                // Takes GameType rather than KNGameTypeEnum; the extra carries only the name
                // string.
                putExtra("fr.taltanix.domain.navigation.modules.lobby.EXTRA_GAME_TYPE", gameType.name)
            },
            "lobby"
        )
}
