/*
 * Shows the detail of one simulation: the activity reads SimulationDetailsParameters from its
 * launching intent, derives the game kind from them, initializes the view model, then renders
 * Compose content chosen by the view model's UI state. Loading and error states show only the game
 * logo header with its own body. The success state wraps a list in a bottom sheet scaffold: title,
 * winnings header, optional banner and grids, plus a sticky footer that opens the sheet. User
 * actions go back to the view model as flow steps through onEvent, and routes it emits open the
 * payment or registration module.
 */
package fr.taltanix.simulation.detail.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.account.nav.AccountNavigator
import app.bet.convert.toDrawGameType
import app.drawresult.stickyFooter
import app.header.gameLogoHeader
import app.navigation2.BaseActivity
import app.theme2.AppTheme
import app.theme2.GameColors2
import app.theme2.GameThemeProvider
import app.ui.component.Header as BottomSheetHeader
import app.ui.component.BottomSheetScaffold
import app.ui.component.CatErrorComponent
import app.ui.component.Title
import app.uistate.UiState
import app.viewmodel4.MapViewModelFactory
import banner.BannerTextComponent
import signupflow.FlowStep.SignUpStep as BannerStep
import signupflow.FlowStep.DisplayScreenStep
import signupflow.FlowStep.PurseStep
import signupflow.FlowStep.RetryStep
import signupflow.FlowRoute as SimulationDetailsRoute
import app.banner.ProfitHeaderUIModel
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationDetailsParameters
import fr.taltanix.simulation.R
import simulation.SimulationUIModel
import simulation.detail.viewmodel.SimulationDetailViewModel
import simulation.navigation.NavigatorProvider
import gametheme.LocalGameTheme
import gametheme.ProvideGameTheme
import bet.expandablegrid.ExpandableGridComponent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation2.startModule
import app.game.model.GameKind
import app.ui.component.TitleComponent
import app.ui.component.TitleSize
import simulation.detail.ui.SimulationDetailComposables
import simulation.detail.ui.drawResultPreviewContent

/**
 * The bottom sheet scaffold state and its expand and collapse calls belong to the experimental
 * Material API, hence the opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
class SimulationDetailActivity : BaseActivity() {
    /**
     * Read lazily by the viewModels delegate, so it must be injected before viewModel is first
     * touched in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Supplies the theme for gameType once, inside setContent.
     */
    @Inject
    lateinit var gameThemeProvider: GameThemeProvider

    //region Properties
    private lateinit var gameType: GameKind
    /**
     * Set in onCreate from the "SIMULATION_DETAILS" extra before anything reads it; gameType is
     * derived from its creation data.
     */
    private lateinit var simulationCreationParameters: SimulationDetailsParameters
    //endregion

    private val viewModel: SimulationDetailViewModel by viewModels { viewModelFactory }

    /**
     * Renders the success body: a scrolling list with a footer row laid over its bottom edge. The
     * footer expands the sheet through the shared scaffold state.
     */
    @Composable
    private fun SimulationContent(
        model: SimulationUIModel<ProfitHeaderUIModel>,
        contentPadding: PaddingValues,
        scope: CoroutineScope,
        bottomSheetScaffoldState: BottomSheetScaffoldState,
        title: String,
        onFavoriteClick: () -> Unit
    ) {
        // The Box lets the footer Row align to BottomCenter on top of the list instead of being
        // placed after it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colors.background)
        ) {
            // contentPadding comes from gameLogoHeader, so the first item starts below the header
            // rather than under it.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = contentPadding
            ) {
                item {
                    TitleComponent(text = title, fontSize = TitleSize.H1)
                    // The header's winnings text (won, lost or no result), after the cup when the
                    // grid would have won.
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The cup image is added only when displayCup is true; otherwise the
                        // profit text starts the row alone.
                        if (model.header.displayCup) {
                            Image(
                                painter = painterResource(R.drawable.ic_profit_cup),
                                contentDescription = null,
                                modifier = Modifier.padding(end = 8.dp).size(20.dp)
                            )
                        }
                        Text(text = model.header.profit, color = MaterialTheme.colors.onBackground)
                    }
                }
                // The banner item is left out of the list when there is no banner model. Both
                // banner and button clicks send the same sign-up step; the collector in onCreate
                // opens registration when SignUpRoute arrives.
                if (model.bannerTextUIModel != null) {
                    item {
                        Row(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp)
                        ) {
                            BannerTextComponent(
                                uiModel = model.bannerTextUIModel,
                                onBannerClick = { viewModel.onEvent(BannerStep) },
                                onButtonClick = { viewModel.onEvent(BannerStep) }
                            )
                        }
                    }
                }
                item {
                    // The grid callback receives two arguments, but both are dropped and only the
                    // parameterless onFavoriteClick is called.
                    ExpandableGridComponent(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = MaterialTheme.colors.background)
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        grids = model.grids,
                        onFavoriteClick = { _, _ -> onFavoriteClick() }
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                // The third argument is true only while the bottom sheet is not expanded, so the
                // footer reacts to the sheet's current state on each recomposition.
                stickyFooter(
                    model.footer.label,
                    model.footer.icon,
                    !bottomSheetScaffoldState.bottomSheetState.isExpanded
                ) {
                    // Tracking runs first, synchronously, before the expand coroutine is launched.
                    model.footer.touchTracking()
                    // Open the bottom sheet once the footer action has run
                    scope.launch {
                        bottomSheetScaffoldState.bottomSheetState.expand()
                    }
                }
            }
        }
    }

    /**
     * Picks the screen for the current UI state; any state other than Loading, Success or Error
     * renders nothing.
     */
    @Composable
    private fun SimulationDetailContent() {
        val gameTheme = LocalGameTheme.current
        // remember has no key, so colors and logo are captured at first composition and stay
        // unchanged even if LocalGameTheme later provides another theme.
        val gameColors = remember { gameTheme.colors }
        val gameLogo = remember { gameTheme.logo }
        // Collection only runs while the activity is at least STARTED; each new state recomposes
        // this when.
        when (val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle().value) {
            UiState.Loading -> {
                // The purse text is null until userPurseAmount emits its first value.
                gameLogoHeader(
                    gameColors = gameColors,
                    gameLogoResId = gameLogo,
                    purseText = viewModel.userPurseAmount.collectAsStateWithLifecycle(initialValue = null).value,
                    onBackClick = { onBackPressed() },
                    onPurseClick = { viewModel.onEvent(PurseStep) },
                ) {
                    SimulationDetailComposables.contentLambda(it)
                }
            }
            is UiState.Success -> {
                // Both are remembered inside the Success branch, so leaving Success (for example
                // to Loading) drops them and a later Success starts with a fresh, collapsed sheet.
                val coroutineScope = rememberCoroutineScope()
                val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()
                // The sheet body appears only if createProfitHeaderModel() returns a model; with
                // null the sheet has no content.
                BottomSheetScaffoldScreen(
                    scope = coroutineScope,
                    bottomSheetScaffoldState = bottomSheetScaffoldState,
                    content = {
                        viewModel.createProfitHeaderModel()?.let { sheetModel ->
                            Column(
                                modifier = Modifier.padding(bottom = 42.dp)
                            ) {
                                // The header's close action collapses the sheet through the same
                                // state the footer expands.
                                BottomSheetHeader {
                                    coroutineScope.launch {
                                        bottomSheetScaffoldState.bottomSheetState.collapse()
                                    }
                                }
                                Spacer(modifier = Modifier.height(8.dp))
                                Title(stringResource(R.string.simulation_detail_sheet_title))
                                Box(
                                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
                                ) {
                                    // The preview is built from the sheet model, not from the
                                    // list's uiModel.
                                    drawResultPreviewContent(sheetModel)
                                }
                            }
                        }
                    },
                    gameColors = gameColors,
                    gameLogo = gameLogo,
                    title = viewModel.userPurseAmount.collectAsStateWithLifecycle(initialValue = null).value,
                    onBackClick = { onBackPressed() },
                    onPurseClick = { viewModel.onEvent(PurseStep) },
                    model = uiState.uiModel as SimulationUIModel<ProfitHeaderUIModel>,
                    onFavoriteClick = viewModel::onFavoriteClick,
                    onDismiss = { viewModel.onEvent(DisplayScreenStep) }
                )
            }
            is UiState.Error -> gameLogoHeader(
                gameColors = gameColors,
                gameLogoResId = gameLogo,
                purseText = viewModel.userPurseAmount.collectAsStateWithLifecycle(initialValue = null).value,
                onBackClick = { onBackPressed() },
                onPurseClick = { viewModel.onEvent(PurseStep) }
            ) {
                // Retry does not reload directly; the view model decides what to do with the step.
                CatErrorComponent(
                    error = uiState.uiModel,
                    onRetry = { viewModel.onEvent(RetryStep) }
                )
            }
            else -> Unit
        }
    }

    /**
     * Arguments to BottomSheetScaffold are positional: the state, a lambda that collapses the
     * sheet, onDismiss, a flag, and the sheet content, followed by the main body.
     */
    @Composable
    fun BottomSheetScaffoldScreen(
        scope: CoroutineScope,
        bottomSheetScaffoldState: BottomSheetScaffoldState,
        content: @Composable () -> Unit,
        gameColors: GameColors2,
        gameLogo: Int,
        title: String?,
        onBackClick: () -> Unit,
        onPurseClick: () -> Unit,
        model: SimulationUIModel<ProfitHeaderUIModel>,
        onFavoriteClick: () -> Unit,
        onDismiss: () -> Unit,
        ) {
        // onDismiss is passed separately from the collapse lambda; the caller maps it to a
        // DisplayScreenStep.
        BottomSheetScaffold(
            bottomSheetScaffoldState,
            {
                scope.launch {
                    bottomSheetScaffoldState.bottomSheetState.collapse()
                }
            },
            onDismiss,
            true,
            content
        ) {
            // logoHeight 0.dp keeps the header's back and purse actions but shows no logo height
            // here, unlike the loading and error headers.
            gameLogoHeader(
                gameColors = gameColors,
                gameLogoResId = gameLogo,
                purseText = title,
                logoHeight = 0.dp,
                onBackClick = onBackClick,
                onPurseClick = onPurseClick
            ) {
                // The padding from the header is passed on so the list starts below it.
                SimulationContent(
                    model = model,
                    contentPadding = it,
                    scope = scope,
                    bottomSheetScaffoldState = bottomSheetScaffoldState,
                    title = model.header.title,
                    onFavoriteClick = onFavoriteClick
                )
            }
        }
    }

    /**
     * Plays the slide-out animation opposite to the one set in onCreate.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * Prepare view content and get data if needed
     * @param savedInstanceState savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // When redirectToCatalogIfNeeded returns true, onCreate returns here and none of the setup
        // below runs.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return

        (applicationContext as NavigatorProvider).navigator2.openDetail(this)
        super.onCreate(savedInstanceState)
        //region Draw the content behind the system bars
        window.decorView.apply {
            // These flags let content be drawn behind the status and navigation bars while keeping
            // a stable layout.
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        //endregion
        //region Simple slide transition animation
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        //endregion
        //region Recovery of the game via the calling activity
        simulationCreationParameters =
            intent.getParcelableExtra<Parcelable>("SIMULATION_DETAILS") as? SimulationDetailsParameters
                ?: throw Exception("type must be set")
        // Game kind comes from the creation data; it later selects the theme in setContent.
        gameType = simulationCreationParameters.creation.gameType.toDrawGameType()
        // Initialization runs before event collection starts and before content is set, so the
        // first composition already sees this simulation's state.
        viewModel.initSimulationDetail(
            gameType,
            simulationCreationParameters
        )

        // launchWhenStarted pauses the collector while the activity is stopped and resumes it on
        // start, so routes are not handled in the background.
        lifecycleScope.launchWhenStarted {
            viewModel.events.collect { state ->
                when (state) {
                    // A PurseRoute opens the payment module started from this activity.
                    SimulationDetailsRoute.PurseRoute -> {
                        startModule(
                            context = this@SimulationDetailActivity,
                            moduleIntent = AccountNavigator.paymentIntent(this@SimulationDetailActivity)
                        )
                    }

                    // A SignUpRoute opens the registration module.
                    SimulationDetailsRoute.SignUpRoute -> {
                        startModule(
                            context = this@SimulationDetailActivity,
                            moduleIntent = AccountNavigator.registerIntent(this@SimulationDetailActivity)
                        )
                    }
                }
            }
        }
        //endregion
        //region Content

        setContent {
            AppTheme {
                // remember runs the lookup once per composition; gameType is already set, since
                // this runs after the intent is parsed.
                val gameTheme = remember { gameThemeProvider.getGameTheme(gameType) }
                ProvideGameTheme(gameTheme) {
                    SimulationDetailContent()
                }
            }
        }
        //endregion
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the first one and each return from the payment or
        // registration module.
        viewModel.onEvent(DisplayScreenStep)
    }

}
