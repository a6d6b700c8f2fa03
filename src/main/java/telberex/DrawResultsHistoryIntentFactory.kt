package telberex

import android.content.Context
import android.content.Intent
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * Factory to create intents to open result module
 */
object DrawResultsHistoryIntentFactory {
    /**
     * Creates intent to reach DrawResultsHistoryActivity
     *
     * @param context the context to use for intent factory
     * @return the intent aiming for history screen
     */
    fun createDrawResultsHistoryIntent(
        context: Context,
        gameType: MainDrawGameType
    ): ModuleComponent.ModuleIntent.Activity {
        return ModuleComponent.ModuleIntent.Activity(
            Intent()
                // Class name
                .setClassName(
                    context,
                    "fr.taltanix.apps.maitre.result.more.views.DrawResultsHistoryActivity"
                )
                .apply {
                    // The game type is stored as its enum name, not the enum. The receiver must
                    // map it back by name, so renaming a MainDrawGameType constant breaks the
                    // lookup.
                    putExtra("fr.taltanix.apps.maitre.result.more.views.EXTRA_GAME_TYPE", gameType.name)
                },
            "result"
        )
    }
}
