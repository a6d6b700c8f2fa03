/*
 * Acts as a pass-through screen that reads the starting point and game type names from the extras.
 * It maps the starting point to a bet mode, opens RecapBetActivity with that mode and then
 * finishes. Unlike the game type, the starting point is optional.
 */
package fr.taltanix.apps.maitre.bet.view

import android.os.Bundle
import app.bet.convert.knGameType
import app.navigation2.BaseActivity
import bet.detail.model.BetFormat
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import timber.log.Timber

/**
 * Starts [RecapBetActivity] for a [RenroVan], choosing the bet mode from the starting point,
 * then closes itself.
 */
internal class RecapLauncherActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // When a redirect happens, the method returns before super.onCreate and nothing is
        // launched.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        super.onCreate(savedInstanceState)

        val startingPointName = intent.extras?.getString("fr.taltanix.apps.maitre.bet.view.EXTRA_STARTING_POINT_TYPE")
        // A missing or unknown name is logged and becomes null without crashing, because the when
        // below treats null as the classic mode.
        val startingPointType = if (startingPointName != null) {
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

        // Only SPEEDY_BET maps to SPEEDY. Every other value, including null, QUICK_FLASH and
        // MULTI_CHANCES_BET, gives CLASSIC.
        val kNMode = when (startingPointType) {
            BetFormat.SPEEDY_BET -> KNBetModeEnum.SPEEDY
            else   -> KNBetModeEnum.CLASSIC
        }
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
        // A missing or unknown game type makes this !! throw NullPointerException.
        val gameType = parsedGameType!!
        val intent = RecapBetActivity.createIntent(this, gameType.knGameType(), kNMode)
        // QUICK_FLASH keeps CLASSIC mode but adds the format extra under BetFormat's simple class
        // name, the same key MultiChanceOpenBetActivity uses.
        if (startingPointType == BetFormat.QUICK_FLASH) {
            intent.putExtra(BetFormat::class.java.simpleName, BetFormat.QUICK_FLASH.name)
        }
        // Finishing first removes this screen from the back stack, and startActivity still
        // launches the recap.
        finish()
        startActivity(intent)
    }
}
