/*
 * Builds the explicit intent for the legacy DaldeRel activity, naming the target class by string.
 * The private builder sets the class and the page and category extras, which may be null. The
 * public method adds the game code, offer code and game type, then wraps the intent as a module
 * activity tagged "lobby".
 */
package intents

import android.content.Context
import android.content.Intent
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * Builds the intents that open the legacy game sheet activity.
 */
internal object LegacyDaldeRelIntents {

    private fun buildIntent(
        context: Context,
        pageId: String?,
        categoryId: String?,
    ) = Intent().apply {
        setClassName(
            context,
            "fr.taltanix.apps.maitre.dalderel.view.DaldeRelLegacyActivity"
        )
        putExtra("fr.taltanix.apps.maitre.dalderel.view.EXTRA_PAGE_ID", pageId)
        putExtra("fr.taltanix.apps.maitre.dalderel.view.EXTRA_CATEGORY_ID", categoryId)
    }

    fun createLegacyActivity(
        context: Context,
        gameType: KNGameTypeEnum,
        gameCode: String,
        offerCode: String,
        pageId: String?,
        categoryId: String?
    ) =
        ModuleComponent.ModuleIntent.Activity(
            buildIntent(
                context = context,
                pageId = pageId,
                categoryId = categoryId
            ).apply {
                putExtra("fr.taltanix.apps.maitre.dalderel.view.EXTRA_GAME_CODE", gameCode)
                putExtra("fr.taltanix.apps.maitre.dalderel.view.EXTRA_OFFER_CODE", offerCode)
                // The game type is passed as its enum constant name, so renaming a KNGameTypeEnum
                // constant changes the value the receiving activity gets.
                putExtra("fr.taltanix.apps.maitre.dalderel.view.EXTRA_GAME_TYPE", gameType.name)
            },
            "lobby",
        )
}
