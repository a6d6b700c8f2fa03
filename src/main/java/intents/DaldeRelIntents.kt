/*
 * Builds an explicit intent for the DaldeRel activity, naming the target class by string so no
 * compile-time reference to it is needed. The private builder sets the target and the page and
 * category extras. The public method adds the game and offer codes and wraps the intent as a
 * module activity tagged "lobby".
 */
package intents

import android.content.Context
import android.content.Intent
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * Builds the intents that open the game sheet activity.
 */
internal object DaldeRelIntents {

    private fun buildIntent(
        context: Context,
        pageId: String?,
        categoryId: String?,
    ) = Intent().apply {
        setClassName(
            context,
            "fr.taltanix.apps.maitre.dalderel.view.DaldeRelActivity"
        )
        // Null page or category ids are still written, so each key is present with a null value.
        putExtra("fr.taltanix.apps.maitre.dalderel.view.EXTRA_PAGE_ID", pageId)
        putExtra("fr.taltanix.apps.maitre.dalderel.view.EXTRA_CATEGORY_ID", categoryId)
    }

    fun createDaldeRelActivity(
        context: Context,
        gameCode: String,
        offerCode: String,
        pageId: String?,
        categoryId: String?
    ) =
        ModuleComponent.ModuleIntent.Activity(
            buildIntent(
                context = context,
                pageId = pageId,
                categoryId = categoryId,
            ).apply {
                putExtra("fr.taltanix.apps.maitre.dalderel.view.EXTRA_GAME_CODE", gameCode)
                putExtra("fr.taltanix.apps.maitre.dalderel.view.EXTRA_OFFER_CODE", offerCode)
            },
            "lobby",
        )
}
