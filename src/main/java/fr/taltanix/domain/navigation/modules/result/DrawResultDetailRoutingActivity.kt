/*
 * Reads a draw game type and a draw id from the launch extras, opens the matching draw result
 * details screen through DrawResultDetailsIntentFactory, and finishes in every case.
 */
package fr.taltanix.domain.navigation.modules.result

import android.os.Bundle
import app.navigation2.BaseActivity
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import logging.AppLogger
import h90.DrawResultComponentProvider
import telberex.DrawResultDetailsIntentFactory

class DrawResultDetailRoutingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // A true result returns here, before injection and super.onCreate.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        (applicationContext as DrawResultComponentProvider).getDrawResultComponent().inject(this)
        super.onCreate(savedInstanceState)

        // An unknown enum name is logged and treated as missing.
        val mainDrawGameType = intent.extras?.getString("DRAW_GAME_TYPE")?.let { value ->
            try {
                MainDrawGameType.valueOf(value)
            } catch (e: Exception) {
                AppLogger.tag("Bundle").warn(
                    "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                    "DRAW_GAME_TYPE",
                    MainDrawGameType::class.java.name,
                    value
                )
                AppLogger.tag("Bundle").error(e, "Attempt to get enum value generated internal exception:")
                null
            }
        }
        // A missing draw id becomes an empty string rather than null.
        val drawId = intent.extras?.getString("DRAW_ID").orEmpty()

        // With a missing or unknown game type, no intent is built and the activity just finishes
        // without opening anything.
        val nextIntent = mainDrawGameType?.let {
            DrawResultDetailsIntentFactory.createDrawResultDetailsIntent(this, it, drawId)
        }

        nextIntent?.let { startActivity(it.intent) }

        finish()
    }
}
