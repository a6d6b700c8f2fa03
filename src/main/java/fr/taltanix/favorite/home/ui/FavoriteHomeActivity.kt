/*
 * Hosts a Compose screen that lists favorite game cards in a grid under a logo header showing the
 * purse amount. The view model supplies two flows: a map of game types to card models, and the
 * purse amount. The screen collects both with lifecycle awareness, and taps send HomeAction events
 * to the view model. GameAction effects come back through a flow collected in onCreate, which
 * starts the payment module or a game list activity. Injection has to happen before the view model
 * is first read, because its factory is a lateinit field.
 */
package fr.taltanix.favorite.home.ui

import android.os.Bundle
import app.account.nav.AccountNavigator
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import favorite.navigation.BetIntentFactory
import app.navigation2.BaseActivity
import navigation.GameAction
import navigation.HomeAction
import app.favorite.home.FavoriteHomeViewModel
import fr.taltanix.favorite.R
import pn0.PreferencesComponentProvider
import app.betting.model.GameType
import gamecard.GameCard
import app.header.logoHeader
import javax.inject.Inject
import navigation2.startModule
import androidx.compose.material.Divider
import app.ui.text.TextComponent
import app.theme2.FdjTheme
import theme.AppTheme
import app.banner.GameCardUIModel
import app.banner.WindowSizeClass
import app.banner.rememberWindowSize
import app.viewmodel4.MapViewModelFactory

class FavoriteHomeActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Created lazily on first access through the injected factory, so reading it before injection
     * would throw because the lateinit field is still unset.
     */
    private val viewModel: FavoriteHomeViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, onCreate stops here and skips injection, super.onCreate, effect
        // collection and content setup.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        (applicationContext as PreferencesComponentProvider).getPreferencesComponent().inject(this)
        // Injection runs before super.onCreate and before anything reads viewModel below, so the
        // factory is set when the view model is first built.
        super.onCreate(savedInstanceState)

        // The collection is suspended while the activity is below STARTED, so navigation effects
        // are only handled while the screen is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.effects.collect { state ->
                when (state) {
                    GameAction.GamePurse -> startModule(AccountNavigator.paymentIntent(this@FavoriteHomeActivity))
                    is GameAction.GameOpenGameList -> startActivity(
                        BetIntentFactory.newListIntent(
                            this@FavoriteHomeActivity,
                            state.gameType
                        )
                    )
                }
            }
        }

        setContent {
            FdjTheme {
                FavoriteHomeScreen()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This event is sent on every resume, including the first one after onCreate and each
        // return from the payment or list screens.
        viewModel.onEvent(HomeAction.HomeDisplayScreen)
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun FavoriteGameList(gameList: State<Map<GameType, GameCardUIModel>>) {
        // Any width class other than Compact gives two columns, and a Compact width gives one.
        val isPortraitMode = rememberWindowSize().width != WindowSizeClass.Compact
        // Disables the overscroll effect on the grid
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(if (isPortraitMode) 2 else 1),
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(vertical = 2.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Cards appear in the map's key iteration order, and each key looks up its own
                // model with getValue in the same map.
                val gameItems = gameList.value.keys.toList()
                items(gameItems) { gameItem ->
                    GameCard(gameList.value.getValue(gameItem)) {
                        // A tap does not navigate directly. It sends an event carrying the card's
                        // game type to the view model.
                        viewModel.onEvent(HomeAction.HomeOpenGameList(gameItem))
                    }
                }
            }
        }
    }

    @Composable
    fun FavoriteHomeScreen() {
        // The title is null until purseAmount emits its first value, and the back action simply
        // delegates to onBackPressed.
        logoHeader(
            title = viewModel.purseAmount.collectAsStateWithLifecycle(initialValue = null).value,
            onBackClick = { onBackPressed() },
            onPurseClick = { viewModel.onEvent(HomeAction.HomePurse) }
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                TextComponent(
                    text = getString(R.string.favorite_home_title),
                    color = AppTheme.textColors.primary,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(8.dp))
                Divider(thickness = 2.dp)
                Spacer(Modifier.height(16.dp))

                // Until uiState emits, the empty initial map renders a grid with no cards.
                FavoriteGameList(viewModel.uiState.collectAsStateWithLifecycle(initialValue = emptyMap()))
            }
        }
    }
}
