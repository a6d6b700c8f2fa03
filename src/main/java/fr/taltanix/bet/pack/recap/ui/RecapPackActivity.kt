/*
 * Hosts the recap screen for one pack: onCreate hands the pack id from the intent to
 * RecapPackViewModel, then renders its state through Compose and listens for its redirections.
 * Each RecapNavigation value is mapped to an action: a URL, an authentication request, a launched
 * account screen, the ObvoDor screen, or a grid editor. Results come back as RecapUiEvent values
 * sent to the same view model, so the activity only translates between the view model and Android
 * navigation. The account screens, the grid editor and the authentication flow all report back
 * this way, through the two result launchers and the AuthRequestViewModel view callback.
 */
package fr.taltanix.bet.pack.recap.ui

import app.account.nav.AccountNavigator
import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.ViewCompat
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import auth.viewmodel.AuthRequestViewModel
import app.ui.activity.BaseActivity
import app.ui.component.CatErrorComponent
import app.ui.component.LoaderComponent
import bet.navigation.BetNavigatorProvider
import app.recap.RecapNavigation
import app.recap.RecapPackState
import app.recap.RecapUiEvent
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.navigation.modules.bet.ObvoDorScreenParameter
import app.bet.origin.BetOrigin
import app.header.titleHeader
import app.icons.DesignIcons
import app.bet.navigation.ObvoDorIntents
import app.bet.navigation.RecapPackCalroRixNavigator
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.AppLogger
import app.bet.convert.gameId
import app.navigation.Origin
import app.bet.recap.RecapPackViewModel
import scaffold.ConfirmBetsScaffold
import recap.ui2.RecapPackSuccessScreen
import theme.AppTheme
import app.theme2.FdjTheme
import app.banner.LeftActionModel
import app.viewmodel4.MapViewModelFactory as ViewModelFactory
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetScaffoldState

class RecapPackActivity : BaseActivity() {

    /**
     * The recapViewModel delegate reads this factory lazily on first access, which happens in
     * onCreate, so it has to be injected by then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Uses the default factory and runs the authentication flow; it only reports results once
     * subscribeNavigation has attached a view.
     */
    private val navigationViewModel: AuthRequestViewModel by viewModels()
    private val recapViewModel: RecapPackViewModel by viewModels { viewModelFactory }

    /**
     * Registered as a property so registration happens before the activity is started.
     * ResumeAfterLogin is sent whatever the result code is, and both the payment and the bet limit
     * screens return here.
     */
    private val numbersLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            recapViewModel.onEvent(RecapUiEvent.ResumeAfterLogin)
        }

    /**
     * Receives the result of the grid editor started by openBetScreen; any result code other than
     * RESULT_OK is ignored.
     */
    private val gridLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val classicNumbers = result.data?.getStringArrayExtra("REQUEST_CODE_CLASSIC_NUMBERS")
                val specialNumbers = result.data?.getStringArrayExtra("REQUEST_CODE_SPECIAL_NUMBERS")
                val creationTypeName = result.data?.getStringExtra("REQUEST_CODE_GRID_CREATION_TYPE")
                // A missing creation type gives a null origin, while a name that matches no
                // BetOrigin constant makes valueOf throw IllegalArgumentException.
                val creationType = creationTypeName?.let { BetOrigin.valueOf(it) }
                // Both number arrays must be present and non-empty, otherwise the edit is dropped
                // and the view model keeps its current grid.
                if (!classicNumbers.isNullOrEmpty() && !specialNumbers.isNullOrEmpty()) {
                    recapViewModel.onEvent(
                        RecapUiEvent.BackFromEdition(
                            betNumbersToUpdate = classicNumbers.toList(),
                            bonusNumbersToUpdate = specialNumbers.toList(),
                            origin = creationType,
                        )
                    )
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, onCreate ends here and none of the setup below runs.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        (applicationContext as BetNavigatorProvider).getBetNavigator().navigateToRecapPack(this)
        super.onCreate(savedInstanceState)

        // A missing pack id extra is passed on as an empty string rather than null.
        recapViewModel.setPackId(intent.getStringExtra(EXTRA_PACK_ID).orEmpty())
        // Initialisation is requested before setContent, so the first frame collects whatever
        // state the view model holds at that point.
        recapViewModel.initUiModel()

        setContent {
            FdjTheme {
                ScreenContainer(
                    viewModel = recapViewModel,
                )
            }
        }

        // Both subscriptions are set up on every creation, including after a configuration change,
        // because they are bound to this activity instance.
        observeRedirectionEvents()
        subscribeNavigation()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from any launched screen or the login flow sends
        // another TrackScreenView.
        recapViewModel.onEvent(RecapUiEvent.TrackScreenView)
    }

    private fun observeRedirectionEvents() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection only runs while the activity is at least STARTED and restarts on each
                // start, so redirections sent in the background wait until then, depending on how
                // the flow buffers them.
                recapViewModel.redirections.collectLatest { redirection ->
                    handleRedirection(redirection)
                }
            }
        }
    }

    private fun handleRedirection(redirection: RecapNavigation) {
        // The when covers every RecapNavigation case without an else branch, so adding a new case
        // breaks compilation until it is handled here.
        when (redirection) {
            is RecapNavigation.WebView2 -> openUrl(redirection.url)
            RecapNavigation.Login -> navigateToBet()
            RecapNavigation.BetLimitInitializer -> launchGridPicker()
            is RecapNavigation.ManageMyLimits -> openUrl(redirection.url)
            RecapNavigation.Payment -> launchNumbersPicker()
            is RecapNavigation.ObvoDor -> openObvoDor(redirection.parameter)
            is RecapNavigation.CalroRix -> openBetScreen(redirection.gameType, redirection.betGrid)
        }
    }

    private fun launchNumbersPicker() {
        numbersLauncher.launch(AccountNavigator.paymentIntent(this).toIntent())
    }

    private fun launchGridPicker() {
        numbersLauncher.launch(
            AccountNavigator.betLimitIntent(this).toIntent()
        )
    }

    /**
     * Finishes this activity right after starting ObvoDor, so going back from there does not
     * return to the recap.
     */
    private fun openObvoDor(parameter: ObvoDorScreenParameter) {
        startActivity(ObvoDorIntents.createIntent(this, parameter).toIntent())
        finish()
    }

    /**
     * The pack id is added to the intent so the editor can tie its result to the same pack, and
     * the edited numbers come back through gridLauncher.
     */
    private fun openBetScreen(gameType: RenroVan, betGrid: BetGrid) {
        gridLauncher.launch(
            RecapPackCalroRixNavigator.buildIntent(
                context = this,
                gameType = gameType.gameId(),
                betGrid = betGrid,
                packId = recapViewModel.getPackId(),
            ),
        )
    }

    /**
     * Getters read the activity each time, so the view model always sees the current lifecycle,
     * host activity and content view of this instance.
     */
    private fun subscribeNavigation() {
        navigationViewModel.attachView(
            object : AuthRequestViewModel.View2 {
                override val lifecycle: Lifecycle
                    get() = this@RecapPackActivity.lifecycle
                override val hostActivity: FragmentActivity
                    get() = this@RecapPackActivity
                override val rootView: View
                    get() = ViewCompat.requireViewById(window.decorView, android.R.id.content)
                // A successful authentication resumes the pending flow with ResumeAfterLogin, and
                // a failed or cancelled one sends Dismiss.
                override fun showAuthResult(success: Boolean, data: Parcelable?) {
                    AppLogger.instance.logger("RecapPackActivity")
                        .info("RecapPackActivity onAuthenticationResult success: $success")
                    recapViewModel.onEvent(if (success) RecapUiEvent.ResumeAfterLogin else RecapUiEvent.Dismiss)
                }
            },
        )
    }

    /**
     * Login redirections end up here, and the outcome comes back through showAuthResult.
     */
    private fun navigateToBet() {
        navigationViewModel.startAuthentication(Origin.BET)
    }

    @Composable
    fun ScreenContainer(
        viewModel: RecapPackViewModel,
    ) {
        // The cast assumes the composition is hosted directly by an activity, which holds since
        // setContent is called on this one.
        val activity = LocalContext.current as Activity
        val scaffoldState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState()
        val coroutineScope = rememberCoroutineScope()
        // Header title visibility, driven by the scroll callback of the success screen.
        var isTitleDisplayed by remember { mutableStateOf(false) }
        // Last header height reported by titleHeader, starting at 0 until the first measurement
        // arrives.
        var headerHeight by remember { mutableStateOf(0) }

        ConfirmBetsScaffold(
            coroutineScope,
            scaffoldState,
            viewModel.rulesUiModel.collectAsStateWithLifecycle().value,
        ) {
            val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
            val subtitle = viewModel.subtitle.collectAsStateWithLifecycle(initialValue = null).value
            val leftAction = LeftActionModel(DesignIcons.back, AppTheme.textColors.primary)
            // The pack title is only shown in the header once the success content reports it
            val title = if (uiState is RecapPackState.SuccessState && isTitleDisplayed) {
                uiState.uiModel.title.asString()
            } else {
                null
            }
            // Remembered so titleHeader gets the same lambda instance on every recomposition.
            val onHeaderHeightChanged: (Int) -> Unit = remember { { height -> headerHeight = height } }
            titleHeader(
                title,
                subtitle,
                leftAction,
                { activity.finish() },
                { viewModel.onEvent(RecapUiEvent.Payment) },
                onValueChange = onHeaderHeightChanged,
            ) {
                // Any state other than loading, error or success renders nothing inside the
                // header.
                when (uiState) {
                    RecapPackState.Loading -> LoaderComponent()
                    is RecapPackState.ErrorState -> Column(modifier = Modifier.fillMaxSize()) {
                        CatErrorComponent(
                            error = uiState.uiModel,
                            onRetry = { viewModel.onEvent(RecapUiEvent.RetryInit) },
                        )
                    }
                    is RecapPackState.SuccessState -> {
                        // The title is shown while the scroll offset is below the header height:
                        // with a header height of 120 an offset of 80 shows it and an offset of
                        // 150 hides it. Before the first height report the height is 0, so no
                        // offset of zero or more shows the title.
                        val onScroll: (Float) -> Unit = remember {
                            { offset -> isTitleDisplayed = offset < headerHeight }
                        }
                        RecapPackSuccessScreen(
                            coroutineScope,
                            scaffoldState,
                            viewModel,
                            uiState,
                            viewModel::onEvent,
                            onScroll,
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {
        /**
         * Key under which callers pass the pack id that onCreate reads.
         */
        const val EXTRA_PACK_ID = "fr.taltanix.bet.pack.recap.ui.PACK_ID"
    }
}
