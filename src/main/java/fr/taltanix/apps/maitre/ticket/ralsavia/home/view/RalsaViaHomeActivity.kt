/*
 * Shows a home screen with a title header and a grid of game cards built from the view model's
 * user name and game map. onCreate may return early through redirectToCatalogIfNeeded. Otherwise
 * it injects the factory before anything reads viewModel, then sets the Compose content. onResume
 * reloads the user and the games each time the screen comes to the front. Tapping a card reports
 * the game to the view model when its type maps to a name, then starts the game module.
 */
package fr.taltanix.apps.maitre.ticket.ralsavia.home.view

import app.account.nav.AccountNavigator
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.banner.LeftActionModel
import app.banner.WindowSizeClass
import app.banner.rememberWindowSize
import app.navigation2.BaseActivity
import gamecard.GameCard
import di.TicketComponentProvider
import ralsavia.RalsaViaHomeViewModel
import game.GameNavigator
import app.header.titleHeader
import app.icons.AppIcons
import javax.inject.Inject
import mapper.mapGameTypeToGameUpperCaseName
import navigation2.startModule
import res.AppAnimations
import res.AppStrings
import theme.AppTheme
import app.viewmodel4.MapViewModelFactory

class RalsaViaHomeActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Lazily created through the injected factory, so its first access must come after
     * injectRalsaViaHomeActivity; onResume and the composable both run after that.
     */
    private val viewModel: RalsaViaHomeViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, nothing below runs: no injection, no window setup and no
        // content.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return

        (applicationContext as TicketComponentProvider).ticketComponent().injectRalsaViaHomeActivity(this)
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        overridePendingTransition(AppAnimations.enterTransition, AppAnimations.exitTransition)
        setContent {
            AppTheme {
                RalsaViaHomeScreen()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both refreshes run on every resume, not only the first, so data changed while another
        // screen was in front is loaded again.
        viewModel.refreshUser()
        viewModel.refreshGames()
    }

    @Composable
    private fun RalsaViaHomeScreen() {
        // Stays null until the flow emits its first value.
        val userName = viewModel.userName()
            .collectAsStateWithLifecycle(null)
            .value
        // Turns the map into (gameType, game) pairs in the map's iteration order; an empty map
        // gives a grid with only the blank leading row.
        val gamesList = viewModel.games().collectAsStateWithLifecycle(emptyMap()).value.toList()

        // Compact windows get a single full-width column, larger ones two narrower columns
        val width = rememberWindowSize().width
        // For a Compact width this gives 1 column spanning the full width; any other size class
        // gives 2 columns in a grid that fills 70% of the width.
        val columnCount = if (width == WindowSizeClass.Compact) {
            1
        } else {
            2
        }
        val listSize = if (width == WindowSizeClass.Compact) {
            1f
        } else {
            0.7f
        }


        // The arguments are, in order, the title, the user name, a back icon action, its callback
        // that runs the back dispatcher, and a second callback that opens the account payment
        // intent.
        titleHeader(
            stringResource(AppStrings.ralsaViaHomeTitle),
            userName,
            LeftActionModel(
                AppIcons.back,
                AppTheme.textColors.primary,
            ),
            { onBackPressedDispatcher.onBackPressed() },
            {
                startModule(this, AccountNavigator.paymentIntent(this))
            },
        ) {
                Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val spacing = 8.dp

                LazyVerticalGrid(
                    columns = GridCells.Fixed(columnCount),
                    modifier = Modifier
                        .fillMaxWidth(listSize)
                        .fillMaxHeight(),
                    contentPadding = PaddingValues(
                        vertical = 2.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(spacing),
                    horizontalArrangement = Arrangement.spacedBy(spacing),
                ) {
                    // This empty item is a blank leading row spanning every column, so the first
                    // game starts in the first cell; it adds only the grid spacing above the games.
                    item(span = { GridItemSpan(maxLineSpan) }) {}

                    items(gamesList.map { it.second }) { game ->
                        GameCard(game) {
                            // Finds the type by matching the tapped game against the pairs. If
                            // several entries hold equal games, the first entry's type is used.
                            val gameTypeEntry = gamesList.first { it.second == game }
                            val gameType = gameTypeEntry.first
                            val gameUpperCaseName = mapGameTypeToGameUpperCaseName(gameType)
                            // A type with no upper-case name skips the view model call, but the
                            // game module is still started with a null name.
                            if (gameUpperCaseName != null) {
                                viewModel.onGameSelected(gameUpperCaseName)
                            }
                            startModule(
                                this@RalsaViaHomeActivity,
                                GameNavigator.createIntent(
                                    this@RalsaViaHomeActivity,
                                    false,
                                    gameUpperCaseName
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
