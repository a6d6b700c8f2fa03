/*
 * Shows a game-themed header for a simulation, with the wallet amount and a favorite action that
 * opens simulation creation. onCreate first calls the navigator's openAlbeVex, then reads the game
 * type and creation parameters from intent extras and throws when either is missing or of the
 * wrong type. Both lateinit fields must be set before setContent, because the composable reads
 * them. The purse amount comes from PurseAmountViewModel's amount flow, which is collected with
 * lifecycle awareness and starts as null.
 */
package fr.taltanix.simulation.creation.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bet.convert.toGameType
import app.betting.model.GameType
import app.favorite.favoriteHeaderContent
import app.game.model.GameKind
import app.header.gameLogoHeader
import app.lottery.mapping.toGameType as toGameKind
import app.navigation2.BaseActivity
import favorite.navigation.AlbeVexNavigator
import app.simulation.state.PurseAmountViewModel
import gametheme.ProvideGameTheme
import app.theme2.FdjTheme
import app.theme2.GameThemeProvider
import app.viewmodel4.MapViewModelFactory
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters
import simulation.navigation.NavigatorProvider
import javax.inject.Inject

class SimulationAlbeVexActivity : BaseActivity() {
    @Inject
    lateinit var gameThemeProvider: GameThemeProvider

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    private lateinit var gameType: GameKind
    private lateinit var simulationCreationParameters: SimulationCreationParameters
    private val viewModel by viewModels<PurseAmountViewModel> { viewModelFactory }

    @Composable
    private fun SimulationAlbeVexScreen() {
        // Colors come from this lookup, while the logo below uses a second lookup for the same
        // gameType.
        val gameTheme = gameThemeProvider.getGameTheme(gameType)
        // With initialValue null, the header gets null purse text until the amount flow first
        // emits.
        val walletAmount by viewModel.amount.collectAsStateWithLifecycle(initialValue = null)
        gameLogoHeader(
            gameColors = gameTheme.colors,
            gameLogoResId = gameThemeProvider.getGameTheme(gameType).logo,
            purseText = walletAmount,
            onBackClick = ::onBackPressed,
            onPurseClick = { },
        ) {
            // The click converts the GameKind back to a GameType and reuses the parameters
            // received in onCreate to build the creation intent.
            favoriteHeaderContent(
                onClick = {
                    val intent =
                        AlbeVexNavigator.newSimulationCreationIntent(
                            context = this,
                            gameType = gameType.toGameType(),
                            parameters = simulationCreationParameters,
                        )
                    startActivity(intent)
                },
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as NavigatorProvider)
            .navigator2
            .openAlbeVex(activity = this)
        super.onCreate(savedInstanceState)
        // With false, the content draws edge to edge behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // A missing extra and one that is not a GameType both end in null and throw; for example,
        // a String extra fails the safe cast.
        gameType =
            intent
                .getSerializableExtra("GAME_TYPE")
                ?.let {
                    (it as? GameType)?.toGameKind()
                }
                ?: throw Exception(GAME_TYPE_CANNOT_BE_NULL)
        // The same message is thrown when the parameters extra is missing or is not a
        // SimulationCreationParameters.
        simulationCreationParameters =
            intent.getParcelableExtra<Parcelable>("REQUEST_CODE_SIMULATION") as? SimulationCreationParameters
                ?: throw Exception(GAME_TYPE_CANNOT_BE_NULL)

        setContent {
            FdjTheme {
                ProvideGameTheme(
                    gameThemeProvider.getGameTheme(gameType),
                ) {
                    SimulationAlbeVexScreen()
                }
            }
        }
    }

    private companion object {
        private const val GAME_TYPE_CANNOT_BE_NULL = "type must be set"
    }
}
