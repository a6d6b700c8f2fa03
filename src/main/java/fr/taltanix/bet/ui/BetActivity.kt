/*
 * Shows the bet screen for one game type. onCreate reads the type name from the intent extras and
 * turns it into a RenroVan. It gives that type to the view model built by the injected factory,
 * then draws BetScreen inside the theme chosen for that type. onResume calls the view model again
 * on every return to the foreground.
 */
package fr.taltanix.bet.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import app.navigation2.BaseActivity
import bet.BetViewModel
import app.bet.ui.BetScreen
import bet.navigation.BetNavigatorProvider
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import gametheme.ProvideGameTheme
import javax.inject.Inject
import logging.AppLogger
import app.theme2.FdjTheme
import theme.GameThemeProvider
import app.viewmodel4.MapViewModelFactory

class BetActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    lateinit var gameThemeProvider: GameThemeProvider

    private val viewModel: BetViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When the redirect check reports true, onCreate ends here without calling super.onCreate.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        (applicationContext as BetNavigatorProvider).getBetNavigator().navigateToBet(this)
        super.onCreate(savedInstanceState)

        // Lets the Compose content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val rawGameTypeName = intent.extras?.getString("fr.taltanix.bet.ui.EXTRA_GAME_TYPE")
        // A name that is not a RenroVan is logged and read as null
        val parsedGameType: RenroVan? = if (rawGameTypeName != null) {
            try {
                RenroVan.valueOf(rawGameTypeName)
            } catch (e: Exception) {
                AppLogger.tag("Bundle").warn(
                    "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                    "fr.taltanix.bet.ui.EXTRA_GAME_TYPE",
                    RenroVan::class.java.name,
                    rawGameTypeName
                )
                AppLogger.tag("Bundle").error(e, "Attempt to get enum value generated internal exception:")
                null
            }
        } else {
            null
        }
        // A missing or unknown name throws NullPointerException here.
        val gameType = parsedGameType!!

        // The type is set on the view model before the first refresh.
        viewModel.setGameType(gameType)
        viewModel.refreshBet()

        setContent {
            FdjTheme {
                // remember keeps the theme across recompositions instead of asking the provider
                // each time.
                val gameTheme = remember { gameThemeProvider.getBetGameTheme(gameType) }

                ProvideGameTheme(gameTheme) {
                    BetScreen(viewModel, gameTheme = gameTheme)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate.
        viewModel.onBetClicked()
    }
}
