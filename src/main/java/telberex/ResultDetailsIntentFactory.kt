package telberex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.tech.core.android.model.ModuleComponent
import app.util2.PrefixedStateHandle

/**
 * Factory to create intents to open result module
 */
object ResultDetailsIntentFactory {

    /**
     * Creates intent to reach ResultDetailsActivity
     *
     * @param context the context to use for intent factory
     * @return intent to open detail
     */
    fun createResultDetailsIntent(
        context: Context,
        gameType: KNGameTypeEnum,
        gameEid: Long
    ): ModuleComponent.ModuleIntent.Activity {
        return ModuleComponent.ModuleIntent.Activity(
            Intent()
                // Class name
                .setClassName(
                    context,
                    "fr.taltanix.apps.maitre.result.details.views.ResultDetailsActivity"
                )
                .putExtras(
                    Bundle().apply {
                        // Extras go through PrefixedBundleWriter with the DETAILS string. The
                        // reading side must use that same string and the same key names, or it
                        // will not find the values.
                        PrefixedStateHandle.PrefixedBundleWriter(
                            this,
                            "fr.taltanix.apps.maitre.result.details.viewmodel.DETAILS"
                        ).apply {
                            putParcelableSerializable(
                                "EXTRA_GAME_TYPE",
                                gameType
                            )
                            // The Long id is stored as a Serializable, so it must also be read
                            // back under this key as that type.
                            putSerializable("EXTRA_DRAW_EID", gameEid)
                        }
                    }
                ),
            "result"
        )
    }
}
