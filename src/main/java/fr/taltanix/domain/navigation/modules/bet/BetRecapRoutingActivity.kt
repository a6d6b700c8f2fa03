/*
 * Reads a game type, an optional bet and a starting format from the launching intent, then waits
 * for the view model to emit a route and starts the matching module before closing itself. The
 * view model is given the format and game type first, and the routes flow is collected only while
 * the activity is started. The lateinit fields must be filled in onCreate before collection
 * begins, because handleRedirection reads them and would otherwise throw.
 */
package fr.taltanix.domain.navigation.modules.bet

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation2.BaseActivity
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import app.bet.routing.BetRoutingNavigatorProvider
import intents.BetRecapIntents
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.AppLogger
import bet.detail.model.BetFormat
import navigation2.startModule
import app.bet.navigation.RecapLauncherNavigator
import app.viewmodel4.MapViewModelFactory

class BetRecapRoutingActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * The factory is only read when viewModel is first accessed at viewModel.init, so it must be
     * injected by then.
     */
    private val viewModel: BetRecapRoutingViewModel by viewModels { viewModelFactory }

    /**
     * Stays null when the intent has no EXTRA_BET extra, and is then passed on as null to the
     * recap intent.
     */
    private var bet: Bet? = null
    private lateinit var gameType: RenroVan
    private lateinit var from: BetFormat

    /**
     * Combines the stored game type and bet with the format chosen for the route.
     */
    private fun launchBet(startingPointType: BetFormat) {
        startModule(this, BetRecapIntents.createIntent(this, gameType, bet, startingPointType))
    }

    /**
     * Each mode except LegacyBetMode maps to one BetFormat, for example SpeedyBetMode opens the
     * recap with SPEEDY_BET; LegacyBetMode instead goes to the legacy launcher with the incoming
     * starting format.
     */
    private fun handleRedirection(redirection: BetMode) {
        when (redirection) {
            BetMode.ClassicBetMode -> launchBet(BetFormat.CLASSIC_BET)

            BetMode.LegacyBetMode -> {
                startModule(this, RecapLauncherNavigator.buildActivity(this, gameType, from))
            }

            BetMode.JalvaRelBetMode -> launchBet(BetFormat.ABO_PLUS_BET)

            BetMode.SpeedyBetMode -> launchBet(BetFormat.SPEEDY_BET)

            BetMode.QuickFlashMode -> launchBet(BetFormat.QUICK_FLASH)
        }

        // Closes the routing screen once the target has been started, whichever branch ran.
        finish()
    }

    private fun observeRedirectionEvents() {
        lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarts from scratch on each return to
            // STARTED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.routes.collectLatest {
                    handleRedirection(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Returning here skips super.onCreate and everything after it.
        if (redirectToCatalogIfNeeded(savedInstanceState)) {
            return
        }
        (applicationContext as BetRoutingNavigatorProvider).getNavigator4().openBetRecap(this)
        super.onCreate(savedInstanceState)

        // An unknown enum name is logged and read as missing
        gameType = intent.extras?.getString("fr.taltanix.domain.navigation.modules.bet.EXTRA_GAME_TYPE")?.let { value ->
            try {
                // valueOf throws for a name that is not a constant; the catch turns that into
                // null, and the trailing !! then throws NullPointerException, so onCreate only
                // goes on with a valid game type.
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
        // Returns null when the extra is absent.
        bet = intent.getParcelableExtra("fr.taltanix.apps.maitre.bet.view.EXTRA_BET")
        from =
            intent.extras?.getString("fr.taltanix.domain.navigation.modules.bet.EXTRA_STARTING_POINT_TYPE")?.let { value ->
                try {
                    // Same handling as the game type: an unknown or missing starting format ends
                    // in NullPointerException from !!.
                    BetFormat.valueOf(value)
                } catch (e: Exception) {
                    AppLogger.tag("Bundle").w(
                        "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                        "fr.taltanix.domain.navigation.modules.bet.EXTRA_STARTING_POINT_TYPE",
                        BetFormat::class.java.name,
                        value
                    )
                    AppLogger.tag("Bundle").e(e, "Attempt to get enum value generated internal exception:")
                    null
                }
            }!!

        // Must come after both extras are read, since it takes the parsed values.
        viewModel.init(from, gameType)

        // Started last so any emitted route finds gameType and from already set.
        observeRedirectionEvents()
    }
}
