/*
 * Acts as a pass-through screen. It reads the starting point and game type names from the extras,
 * turns them into enums and forwards them with the bet to the recap route built by
 * BetRecapRoutingIntents. It then finishes, so the recap screen replaces it.
 */
package fr.taltanix.apps.maitre.bet.view

import android.os.Bundle
import app.bet.convert.knGameType
import app.navigation2.BaseActivity
import app.bet.navigation.BetRecapRoutingIntents
import bet.detail.model.BetFormat
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import timber.log.Timber

/**
 * Forwards the starting point, bet and game type extras to the bet recap screen, then closes itself.
 */
class BetRecapLauncherActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // When a redirect happens, the method returns before super.onCreate and nothing is
        // forwarded.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        super.onCreate(savedInstanceState)

        val startingPointName = intent.extras?.getString("fr.taltanix.apps.maitre.bet.view.EXTRA_STARTING_POINT_TYPE")
        // An unknown name is logged under the "Bundle" tag and becomes null rather than throwing.
        val parsedStartingPoint = if (startingPointName != null) {
            try {
                BetFormat.valueOf(startingPointName)
            } catch (e: Exception) {
                val logger = Timber
                logger.tag("Bundle").w(
                    "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                    "fr.taltanix.apps.maitre.bet.view.EXTRA_STARTING_POINT_TYPE",
                    BetFormat::class.java.name,
                    startingPointName
                )
                logger.tag("Bundle").w(e, "Attempt to get enum value generated internal exception:")
                null
            }
        } else {
            null
        }
        // A missing or unknown starting point makes this !! throw NullPointerException, so the
        // screen crashes instead of opening the recap.
        val startingPoint = parsedStartingPoint!!
        // The bet extra may be null, and it is passed on unchanged.
        val bet = intent.getParcelableExtra<Bet>("fr.taltanix.apps.maitre.bet.view.EXTRA_BET")
        val gameTypeName = intent.extras?.getString("fr.taltanix.apps.maitre.bet.view.EXTRA_GAME_TYPE")
        val parsedGameType = if (gameTypeName != null) {
            try {
                RenroVan.valueOf(gameTypeName)
            } catch (e: Exception) {
                val logger = Timber
                logger.tag("Bundle").w(
                    "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                    "fr.taltanix.apps.maitre.bet.view.EXTRA_GAME_TYPE",
                    RenroVan::class.java.name,
                    gameTypeName
                )
                logger.tag("Bundle").w(e, "Attempt to get enum value generated internal exception:")
                null
            }
        } else {
            null
        }
        // The game type is mandatory in the same way. A missing or unknown value throws here.
        val gameType = parsedGameType!!
        val intent = BetRecapRoutingIntents.createIntent(
            this,
            gameType.knGameType(),
            bet,
            startingPoint
        ).toIntent()
        // Because this screen finishes itself, pressing Back on the recap does not return to it.
        finish()
        startActivity(intent)
    }
}
