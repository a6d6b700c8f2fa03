/*
 * Reads the game type and a bet preference string from the intent, asks the view model which flow
 * applies, starts one of three screens and finishes. The checks run in a fixed order and the first
 * match wins: the isAmigo check on the game id, then Keno being enabled or the type being
 * CRESCENDO, and otherwise the legacy screen. An early return from redirectToCatalogIfNeeded skips
 * all of this, including super.onCreate.
 */
package fr.taltanix.domain.navigation.modules.bet

import android.os.Bundle
import androidx.activity.viewModels
import app.navigation2.BaseActivity
import app.bet.convert.gameId
import app.bet.convert.knGameType
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import app.bet.routing.BetRoutingNavigatorProvider
import javax.inject.Inject
import logging.AppLogger
import app.bet.navigation.BetActivityIntents
import app.bet.navigation.BetLegacyIntents
import app.bet.navigation.BetPreparationIntents
import app.bet.navigation.BetViewModel
import app.viewmodel4.MapViewModelFactory

/**
 * Routes to the new, preparation or legacy bet screen depending on the game type.
 */
class BetRoutingActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Resolved lazily through the injected factory on first use in onCreate.
     */
    private val viewModel: BetViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (redirectToCatalogIfNeeded(savedInstanceState)) {
            return
        }
        (applicationContext as BetRoutingNavigatorProvider).getNavigator4().openBet(this)
        super.onCreate(savedInstanceState)
        // An unknown enum name is logged and read as missing
        val gameType: RenroVan =
            intent.extras?.getString("fr.taltanix.domain.navigation.modules.bet.EXTRA_GAME_TYPE")?.let { value ->
                try {
                    // An unknown name is caught and becomes null, and the !! after the block then
                    // throws NullPointerException, so routing only proceeds with a known game
                    // type.
                    RenroVan.valueOf(value)
                } catch (e: Exception) {
                    AppLogger.tag("Bundle").w(
                        "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                        "fr.taltanix.domain.navigation.modules.bet.EXTRA_GAME_TYPE",
                        RenroVan::class.java.name,
                        value
                    )
                    AppLogger.tag("Bundle").e(e, "Attempt to get enum value generated internal exception:")
                    null
                }
            }!!
        // A missing extra becomes an empty string; the value is read only by the legacy branch,
        // where valueOf converts it to a preference constant.
        val betPreference: String =
            intent.extras?.getString("fr.taltanix.domain.navigation.modules.bet.EXTRA_BET_PREFERENCE") ?: ""

        // Checked first, so a game id accepted by isAmigo opens the new screen even when it is
        // also CRESCENDO or Keno-enabled.
        if (viewModel.isAmigo(gameType.gameId())) {
            // Redirect to a new game
            startActivity(BetActivityIntents.createIntent(this, gameType).toIntent())
        } else if (viewModel.isKenoEnabled(gameType) || gameType == RenroVan.CRESCENDO) {
            // Reached when Keno is enabled for the type or the type is CRESCENDO, even if Keno is
            // disabled.
            startActivity(BetPreparationIntents.createIntent(this, gameType).toIntent())
        } else {
            // Fallback to legacy kn navigation pattern
            startActivity(
                BetLegacyIntents.createLegacyIntent(
                    this,
                    gameType.knGameType(),
                    KNBetPreferenceEnum.valueOf(betPreference),
                    betMode = KNBetModeEnum.CLASSIC
                ).toIntent()
            )
        }
        // Runs after whichever screen was started, so this activity does not stay on the back
        // stack.
        finish()
    }
}
