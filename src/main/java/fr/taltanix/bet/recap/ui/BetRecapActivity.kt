/*
 * Shows a bet recap screen. onCreate reads a game type, a starting point and an optional prefilled
 * bet from the intent extras, starts BetRecapViewModel with them, then renders a header whose body
 * depends on the view model's state. Effects from the view model are collected while the activity
 * is started and open a URL, the bet detail screen or the account payment intent. A 1001 result
 * from the detail screen is passed to this activity's caller and to ResultHandler, and then the
 * activity finishes. gameType and startingPointType are set in onCreate before the content and the
 * effect collection that read them.
 */
package fr.taltanix.bet.recap.ui

import app.account.nav.AccountNavigator
import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.banner.LeftActionModel
import app.ui.activity.BaseActivity
import app.ui.component.CatErrorComponent
import app.ui.component.LoaderComponent
import app.bet.convert.hasActiveUnlimited
import bet.navigation.BetNavigatorProvider
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import gametheme.ProvideGameTheme
import app.header.titleHeader
import app.icons.DesignIcons
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import navigation2.startModule
import app.bet.click.BetClickAction
import app.bet.click.RecapEffect
import app.bet.click.RecapState
import app.bet.navigation.CaldaRioIntents
import bet.detail.model.BetFormat
import bet.recap.BetRecapViewModel
import bet.BetResIds
import app.bet.ui.ResultHandler
import bet.receipt.BetStore
import success.RecapSuccessContent
import theme.AppTheme
import theme.GameThemeProvider
import timber.log.Timber
import app.viewmodel4.MapViewModelFactory

/**
 * Écran Récapitulatif de l'Application Bet.
 */
class BetRecapActivity : BaseActivity() {

    /**
     * Injected dependency, read only inside setContent to look up the theme for gameType.
     */
    @Inject
    lateinit var gameThemeProvider: GameThemeProvider

    /**
     * Assigned once in onCreate from a required extra, then reused by the theme lookup and by the
     * error screen's retry.
     */
    private lateinit var gameType: RenroVan
    /**
     * Becomes true only when a prefilled bet has an active unlimited duration. It is a plain
     * field, not Compose state, so it is written before setContent and read at composition.
     */
    private var titleFlag : Boolean = false

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Required extra passed to both view model init paths and to the bet detail intent.
     */
    private lateinit var startingPointType: BetFormat

    /**
     * Created lazily through the injected factory on first access in onCreate.
     */
    private val viewModel: BetRecapViewModel by viewModels { viewModelFactory }

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires.
     */
    private val redirectionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleActivityResult(result)
    }

    private fun handleRedirection(redirection: RecapEffect) {
        // On NE termine PAS l'activité ici
        when (redirection) {
            is RecapEffect.WebView -> {
                openUrl(redirection.url)
            }
            is RecapEffect.Confirmation -> {
                // Uses the result launcher so that the detail screen's result code reaches
                // handleActivityResult.
                openBetDetail(redirection.bet)
            }
            RecapEffect.Payment -> {
                // openHome starts the account payment intent.
                openHome()
            }
        }
    }

    private fun openBetDetail(bet: Bet) {

        // Combines the effect's bet with the startingPointType parsed in onCreate.
        val intent = CaldaRioIntents.createIntent(
            context = this,
            bet = bet,
            startingPointType = startingPointType
        )
        redirectionLauncher.launch(intent.toIntent())

    }

    private fun openHome() {
        // Started without the launcher, so no result from this screen is handled here.
        startModule(
            this,
            AccountNavigator.paymentIntent(this)
        )
    }

    private fun observeRedirectionEvents() {
        // repeatOnLifecycle cancels collection when the activity stops and resumes it on start, so
        // navigation only runs while the screen is visible.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // distinctUntilChanged drops an effect equal to the one before it, so two Payment
                // effects in a row open the payment intent once. collectLatest would cancel an
                // older handler, but handleRedirection does not suspend.
                viewModel.sideEffects.distinctUntilChanged().collectLatest {
                    handleRedirection(it)
                }
            }
        }
    }

    /**
     * Only code 1001 is acted on. RESULT_OK, RESULT_CANCELED and any other code leave this screen
     * open. 1001 is forwarded unchanged to the caller, while ResultHandler receives RESULT_OK.
     */
    private fun handleActivityResult(result: ActivityResult) {
        // Le résultat vient de l'écran de détail
        if (result.resultCode == 1001) {

            // On propage le résultat au parent
            setResult(1001)
            ResultHandler.deliverResult(Activity.RESULT_OK)

            // On ferme le parent
            finish()
        }
    }

    /**
     * A member composable, so it can read titleFlag, gameType and startingPointType and call
     * getString directly.
     */
    @Composable
    fun ScreenContainer(
        viewModel: BetRecapViewModel,
        onBack: () -> Unit
    ) {
        // The state is read again on each recomposition. The local copy lets the when below
        // smart-cast to each state.
        val state = viewModel.state.collectAsStateWithLifecycle().value

        BackHandler(onBack = onBack)

        // Stays null until the purse flow emits, and is shown as the header subtitle.
        val purseAmount by viewModel.purseAmount.collectAsStateWithLifecycle(initialValue = null)

        val leftAction = LeftActionModel(DesignIcons.back, AppTheme.textColors.primary)

        val title: String = if (titleFlag) {
            getString(BetResIds.recapTitleUnlimited)
        } else {
            getString(BetResIds.recapTitle)
        }


        titleHeader(
            title = title,
            subtitle = purseAmount,
            leftActionModel = leftAction,
            onBackClick = onBack,
            onPurseClick = { viewModel.onViewEvent(BetClickAction.PurseClick) },
        ) { padding ->
            when (val current = state) {
                is RecapState.Error ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The retry always calls init with the game type, even when the screen
                        // started from a prefilled bet.
                        CatErrorComponent.render(
                            uiModel = current.uiModel,
                            onRetry = { viewModel.init(gameType, startingPointType) }
                        )
                    }
                // The else branch renders nothing inside the header for any other state.
                RecapState.Loading -> LoaderComponent()
                is RecapState.Success -> RecapSuccessContent(viewModel, current)
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, onCreate stops before super.onCreate and before any field is
        // assigned.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        (applicationContext as BetNavigatorProvider).getBetNavigator().navigateToBetRecap(this)

        super.onCreate(savedInstanceState)

        // Makes the content draw edge to edge behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)


        // A missing extra or a name that is not a RenroVan constant both end in null, and the
        // !! then throws, so this screen cannot start without a valid game type.
        gameType = intent.extras?.getString("fr.taltanix.bet.recap.ui.EXTRA_GAME_TYPE")?.let { value ->
            try {
                // valueOf throws for a name that is not a constant. The catch logs it and yields
                // null.
                RenroVan.valueOf(value)
            } catch (e: Exception) {
                Timber.tag("Bundle").w(
                    "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                    "fr.taltanix.bet.recap.ui.EXTRA_GAME_TYPE",
                    RenroVan::class.java.name,
                    value
                )
                // The verbose log keeps the exception's stack trace.
                Timber.tag("Bundle").v(e, "Attempt to get enum value generated internal exception:")
                null
            }
        }!!

        // Parsed like gameType, so a missing or unknown value also throws at the !!.
        startingPointType = intent.extras?.getString("fr.taltanix.bet.recap.ui.EXTRA_STARTING_POINT_TYPE")?.let { value ->
            try {
                BetFormat.valueOf(value)
            } catch (e: Exception) {
                Timber.tag("Bundle").w(
                    "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                    "fr.taltanix.bet.recap.ui.EXTRA_STARTING_POINT_TYPE",
                    BetFormat::class.java.name,
                    value
                )
                Timber.tag("Bundle").v(e, "Attempt to get enum value generated internal exception:")
                null
            }
        }!!

        // An optional extra whose presence selects the initialization path below.
        val prefilledBet = intent.extras?.getParcelable<Bet>("fr.taltanix.bet.recap.ui.EXTRA_BET")

        if (prefilledBet != null) {
            // Pari fourni
            viewModel.initFromPreparation(prefilledBet, startingPointType)

            // Set before setContent, so the first composition already shows the unlimited title.
            titleFlag = prefilledBet.subscription.durations.hasActiveUnlimited()
        } else {
            // Without a prefilled bet, the view model loads by game type and titleFlag stays
            // false.
            viewModel.init(gameType, startingPointType)
        }

        setContent {
            AppTheme {
                // remember keeps the looked-up theme across recompositions.
                val gameTheme = remember { gameThemeProvider.getBetGameTheme(gameType) }
                ProvideGameTheme(gameTheme) {
                    ScreenContainer(
                        viewModel = viewModel,
                        onBack = {
                            // Logique métier pour gérer le retour
                            if (prefilledBet != null && viewModel.hasBet()) {
                                BetStore.currentBet = viewModel.bet

                                BetStore.enabled = true
                            }
                            // On déclenche la fermeture
                            finish()
                        }
                    )
                }
            }
        }
        // Called after setContent. Collection begins once the lifecycle reaches STARTED.
        observeRedirectionEvents()
    }
}
