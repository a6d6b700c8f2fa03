/*
 * Shows the saved favorite grids for one game and lets the user tick, swipe away, create and play
 * them. onCreate reads the game, a launch flag and a played-grid count from the intent and passes
 * them to the view model. It then collects the view model's events to open other screens, while
 * the Compose UI draws uiState and sends taps back through onEvent, setGridChecked and deleteGrid.
 * Injection has to run before the view model is first used, and gameType has to be set before
 * setContent, because every composable here reads it.
 */
package fr.taltanix.favorite.list.ui

import app.account.nav.AccountNavigator
import navigation.BetAction
import navigation.FavoriteAction
import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import ui.ball.BallsFlowRowComponent
import app.navigation2.BaseActivity
import app.bet.navigation.BetLegacyIntents
import app.bet.navigation.BetPreparationIntents
import pn0.PreferencesComponentProvider
import app.viewmodel4.MapViewModelFactory
import app.favorite.favoriteHeaderContent
import fr.taltanix.favorite.R
import app.game.model.GameKind
import gametheme.ProvideGameTheme
import favorite.navigation.AlbeVexNavigator
import app.header.gameLogoHeader
import javax.inject.Inject
import app.betting.model.GameType
import app.lottery.mapping.toGameType
import app.bet.convert.toRenroVan
import app.bet.convert.toGameType as toCatalogGameType
import ui.model.FavoriteItemUIModel
import ui.model.FavoriteListUIModel
import navigation2.startModule
import app.ui.component.SwipeableCardWithDividerComponent
import androidx.compose.material.ExperimentalMaterialApi
import app.ui.text.TextComponent
import app.theme2.AppColors
import app.theme2.FdjTheme
import app.theme2.GameTheme
import theme.GameThemeProvider
import favorite.list.FavoriteListViewModel

class FavoriteListActivity : BaseActivity() {
    @Inject
    lateinit var gameThemeProvider: GameThemeProvider
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * The viewModels delegate is lazy, so viewModelFactory is only read on first access, which
     * comes after the inject call in onCreate.
     */
    private val viewModel: FavoriteListViewModel by viewModels { viewModelFactory }
    /**
     * Assigned in onCreate from the intent and read by the event handler and every composable;
     * reading it earlier throws because it is lateinit.
     */
    private lateinit var gameType: GameKind
    /**
     * When true, a LaunchBet event hands the bet intent back to the caller and closes this screen
     * instead of starting the module.
     */
    private var launchFromPdj: Boolean = false
    /**
     * Stays 0 when the intent carries no PLAYED_GRIDS extra.
     */
    private var playedGrids: Int = 0

    override fun onBackPressed() {
        // The closing animation is set after super so it applies to the finish triggered by the
        // back press.
        super.onBackPressed()
        overridePendingTransition(R.anim.favorite_close_enter, R.anim.favorite_close_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, onCreate stops here, before injection, super.onCreate and any
        // view model access.
        if(redirectToCatalogIfNeeded(savedInstanceState)){
            return
        }
        (applicationContext as PreferencesComponentProvider).getPreferencesComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        overridePendingTransition(R.anim.favorite_open_enter, R.anim.favorite_open_exit)

        // A missing extra, or one that is not a GameType, throws, so the screen cannot run without
        // a game.
        gameType = (intent.getSerializableExtra("GAME_TYPE") as? GameType)?.toGameType() ?: throw Exception("type must be set")
        launchFromPdj = intent.getBooleanExtra("LAUNCH_FROM_PDJ", false)
        playedGrids = intent.getIntExtra("PLAYED_GRIDS", 0)

        // Passes the game and the intent's played-grid count to the view model before any event or
        // UI state is collected.
        viewModel.initGame(gameType, playedGrids)

        // Navigation events sent by the view model
        this.lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends this collection while the activity is below STARTED, so
            // no navigation is attempted while it is stopped.
            viewModel.events.collect { event ->
                when (event) {
                    BetAction.Purse -> {
                        startModule(AccountNavigator.accountIntent(this@FavoriteListActivity))
                    }
                    // Opens the creation screen for the current game, converted to the catalog
                    // game type.
                    BetAction.Create -> {
                        val intent = AlbeVexNavigator.newCreationIntent(
                            this@FavoriteListActivity,
                            gameType.toCatalogGameType()
                        )
                        startActivity(intent)
                    }
                    is BetAction.LaunchBet -> {
                        // For example, KENO with the Keno 2025 flag on builds a preparation intent
                        // that ignores event.grids, while KENO with the flag off, or any other
                        // game, builds a legacy intent that carries the chosen grids.
                        val moduleIntent = if (viewModel.isKeno2025Enabled() && gameType == GameKind.KENO) {
                            BetPreparationIntents.createIntent(this@FavoriteListActivity, gameType.toRenroVan())
                        } else {
                            BetLegacyIntents.createGridsIntent(
                                this@FavoriteListActivity,
                                gameType.toCatalogGameType(),
                                event.grids
                            )
                        }
                        // Launched from PDJ, only the inner Intent is returned as the result and
                        // the caller decides what to start.
                        if (launchFromPdj) {
                            setResult(Activity.RESULT_OK, moduleIntent.intent)
                            finish()
                        } else {
                            startModule(moduleIntent)
                        }
                    }
                }
            }
        }
        // Runs after gameType is assigned, so the theme lookup below has a game.
        setContent {
            FdjTheme {
                ProvideGameTheme(gameThemeProvider.getGameTheme(gameType)) {
                    FavoriteListScreen()
                }
            }
        }
    }

    @Composable
    private fun FavoriteListScreen() {
        val gameTheme = gameThemeProvider.getGameTheme(gameType)
        // remember keeps the first theme and logo for the life of this composition, even if
        // getGameTheme would later return another.
        val theme = remember { gameTheme }
        val logo = remember { gameTheme.logo }
        // Until the view model emits, the screen shows an empty list, the default play label and
        // two false flags.
        val state by viewModel.uiState.collectAsStateWithLifecycle(
            initialValue = FavoriteListUIModel(mutableListOf(), R.string.favorite_play_button, false, false)
        )
        // The purse text stays null until purseAmount emits; the back and purse clicks go through
        // the activity and view model respectively.
        gameLogoHeader(
            gameColors = theme.colors,
            gameLogoResId = logo,
            purseText = viewModel.purseAmount.collectAsStateWithLifecycle(initialValue = null).value,
            onBackClick = { onBackPressed() },
            onPurseClick = {
                viewModel.onEvent(FavoriteAction.Purse)
            }
        ) {
            FavoriteContent(theme, state)
        }
    }

    @Composable
    private fun FavoriteContent(
        theme: GameTheme,
        list: FavoriteListUIModel
    ) {
        // Unchecked boxes are dimmed once the selection limit is reached
        val checkboxColors = CheckboxDefaults.colors(
            checkedColor = theme.colors.primary.asColor(),
            uncheckedColor = if (list.isMaxSelected) {
                MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
            } else {
                theme.colors.primary.asColor()
            }
        )
        // Bottom-center alignment makes the play button float over the lower edge of the list.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // The header is always the first row; its list title only appears when there are
                // favorites, and its action sends Create.
                item {
                    favoriteHeaderContent(showGridsListTitle = list.list.isNotEmpty()) {
                        viewModel.onEvent(FavoriteAction.Create)
                    }
                }
                if (list.list.isNotEmpty()) {
                    itemsFavorite(
                        checkboxColors = checkboxColors,
                        isMaxSelected = list.isMaxSelected,
                        uiModels = list.list
                    )
                }
            }
            // Drawn after the LazyColumn, so it sits on top of the scrolled list.
            FavoritePlayButton(
                color = theme.colors.primary.asColor(),
                isEnabled = list.isButtonActive,
                text = stringResource(list.buttonText)
            )
        }
    }

    /**
     * Lays out one favorite as title and checkbox on one row, an optional subtitle, then its
     * balls, with fixed vertical spacing.
     */
    @Composable
    private fun FavoriteGridItem(
        checkboxColors: CheckboxColors,
        uiModel: FavoriteItemUIModel,
        onCheckedChange: (Boolean) -> Unit
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextComponent(
                    text = uiModel.title.asString(),
                    color = FdjTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
                Checkbox(
                    checked = uiModel.isChecked,
                    onCheckedChange = onCheckedChange,
                    modifier = Modifier.size(24.dp),
                    colors = checkboxColors
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            val subtitle = uiModel.subtitle?.asString()
            // A null subtitle skips the text but keeps the spacers, so items without one are only
            // 4dp taller than their title row.
            if (subtitle != null) {
                TextComponent(
                    text = subtitle,
                    color = FdjTheme.colors.textPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            BallsFlowRowComponent(
                uiModel = uiModel.balls
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }

    @Composable
    private fun FavoritePlayButton(
        color: Color,
        isEnabled: Boolean,
        text: String
    ) {
        // The click only sends Play; whether it can fire is controlled by isEnabled from the UI
        // state.
        Button(
            onClick = {
                viewModel.onEvent(FavoriteAction.Play)
            },
            modifier = Modifier
                .padding(vertical = 16.dp)
                .width(280.dp)
                .height(40.dp),
            enabled = isEnabled,
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(backgroundColor = color)
        ) {
            TextComponent(
                text = text,
                color = AppColors.buttonText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * Adds one swipeable row per favorite, then a bottom spacer, to the enclosing LazyColumn.
     */
    @OptIn(ExperimentalMaterialApi::class)
    private fun LazyListScope.itemsFavorite(
        checkboxColors: CheckboxColors,
        isMaxSelected: Boolean,
        uiModels: List<FavoriteItemUIModel>
    ) {
        // Each row is keyed by its resolved title, so row state follows a favorite when the list
        // changes; contentType groups all favorite rows for reuse.
        items(
            items = uiModels,
            key = { favorite -> favorite.title.resolveString(this@FavoriteListActivity) },
            contentType = { FavoriteItemUIModel::class.java }
        ) { uiModel ->
            SwipeableCardWithDividerComponent(
                mainCardContent = {
                    FavoriteGridItem(
                        checkboxColors = checkboxColors,
                        uiModel = uiModel,
                        onCheckedChange = { isChecked ->
                            if (isMaxSelected && isChecked) {
                                showMaxSelectionToast()
                            } else {
                                // indexOf finds the first equal item in the list this row was
                                // built from, and that position is what the view model receives.
                                viewModel.setGridChecked(uiModels.indexOf(uiModel), isChecked)
                            }
                        }
                    )
                },
                leftSwiped = {
                    viewModel.deleteGrid(uiModels.indexOf(uiModel))
                }
            )
        }
        // Room below the last favorite for the play button
        item {
            // 72dp equals the play button's 16dp top padding, 40dp height and 16dp bottom padding,
            // so the last favorite can scroll clear of it.
            Spacer(modifier = Modifier.height(72.dp))
        }
    }

    private fun showMaxSelectionToast() {
        // Short toast only; the checkbox stays unchecked because the view model was not told.
        Toast.makeText(this, getString(R.string.favorite_max_selection_reached), Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the return from the creation or bet screens, not only on
        // first display.
        viewModel.onEvent(FavoriteAction.DisplayScreen)
    }
}
