package telberex

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * Factory to create intents to open result module
 */
object DrawResultDetailsIntentFactory {

    /**
     * Creates intent to reach DrawResultDetailsActivity
     *
     * @param context the context to use for intent factory
     * @return intent to open detail
     */
    fun createDrawResultDetailsIntent(context: Context, gameType: Parcelable, id: String): ModuleComponent.ModuleIntent.Activity {
        // The target is a class name string, so moving or renaming it is not caught at compile
        // time. The extra keys must match what that activity reads.
        return ModuleComponent.ModuleIntent.Activity(
            Intent()
                // Class name
                .setClassName(
                    context,
                    "fr.taltanix.apps.maitre.result.details.views.DrawResultDetailsActivity"
                )
                .putExtra("fr.taltanix.apps.maitre.result.details.views.EXTRA_GAME_TYPE", gameType)
                .putExtra("fr.taltanix.apps.maitre.result.details.views.EXTRA_ID", id),
            "result"
        )
    }
}
