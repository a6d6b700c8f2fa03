/*
 * Runs the bet recap screen, built from view bindings for the header and scrollable body plus
 * several Compose views. recapViewModel is built from the intent extras and bound to this activity
 * as a SelsaRixView, then calls back the show*, open* and goTo* methods to fill the body.
 * betFlowViewModel comes from the injected factory: it loads the recap, runs the flash operations
 * and exposes state flows that onCreate collects. Body widgets send user actions back through
 * recapViewModel.view. Navigation results return through request codes handled in onActivityResult
 * and through one ActivityResultLauncher.
 */
package fr.taltanix.apps.maitre.bet.view

import app.account.nav.AccountNavigator
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import j00.commonComponent
import app.bet.navigation.BetWelriLiaNavigator
import fr.taltanix.apps.maitre.details.view.HistoryDetailsActivity
import bet.detail.model.BetFormat
import components.CheckboxUIModel
import app.ui.component.CatErrorComponent
import fr.taltanix.apps.maitre.bet.view.RecapCheckboxContent
import databinding.BetHeaderBinding
import ui.binding2.RulesBinding
import designsystem.R as DesignR
import di.BetComponent
import di.coreComponent
import snackbar.SnackbarErrorComponent
import io.ExplanationDialog
import app.ext.makeIconSnackbar
import app.ext.setTextOrHide
import app.ext.startModuleForResult
import app.viewmodel4.MapViewModelFactory
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNCaldaRioProxyWrapper
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.title
import fr.taltanix.apps.maitre.bet.component.BetScrollableContent
import fr.taltanix.apps.maitre.bet.model.JalvaRelModel
import fr.taltanix.apps.maitre.bet.model.ActionModel
import fr.taltanix.apps.maitre.bet.model.BetOptionModel
import fr.taltanix.apps.maitre.bet.model.GridTitleModel
import fr.taltanix.apps.maitre.bet.model.PlayBetButtonUpdate
import fr.taltanix.apps.maitre.bet.model.TotalBetModel
import fr.taltanix.apps.maitre.bet.model.jokerplus.JokerPlusSummaryModel
import fr.taltanix.apps.maitre.common.model.MoreInfoModel
import fr.taltanix.apps.maitre.ui.activities.WebViewActivity
import fr.taltanix.apps.maitre.ui.base.model.CodesModel
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.components.HeaderLayout
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.design.model.HelpLayerModel
import gametheme.ProvideGameTheme
import history.HistoryActivityFactory.createHistoryActivity
import kotlinx.coroutines.launch
import navigation2.startModule
import mapper.toRenroVan
import app.navigation.Origin
import bet.view2.SelsaRixView
import bet.view.RecapContent
import resources.R
import app.bet.ui.ResultHandler
import app.theme2.FdjTheme
import theme.GameThemeProvider
import timber.log.Timber
import app.ui.contract.AppBarProvider
import app.pack.model.ErrorEvent
import app.bet.viewmodel.RecapBetViewModel
import app.bet.viewmodel.RecapState
import app.bet.viewmodel.RecapViewModel
import app.navigation2.WebViewNavigator
import app.ext2.isCompactWindow

/**
 * Implementing SelsaRixView lets recapViewModel.bind(this, this) drive the screen through the
 * overridden show/hide/goTo callbacks below.
 */
class RecapBetActivity : BaseBetActivity(), SelsaRixView {
    companion object {
        /**
         * Extras are written by RecapViewModel.putArguments and read back by
         * RecapViewModel.createFactory from intent.extras, so game type and bet mode go through
         * the bundle. No BetFormat extra is added here, so entryMode stays UNKNOWN unless the
         * caller adds one.
         */
        fun createIntent(
            context: Context,
            gameType: KNGameTypeEnum,
            betMode: KNBetModeEnum,
        ) = Intent(context, RecapBetActivity::class.java).putExtras(
            Bundle().apply {
                RecapViewModel.putArguments(this, gameType, betMode)
            },
        )
    }

    /**
     * Root binding; it owns the header container and the two error ComposeViews used by the flash
     * error handlers.
     */
    private lateinit var binding: BetHeaderBinding

    /**
     * Recap body inflated inside the scrollable content; every show* callback writes to it, so it
     * must be set by inflateLayout before any of them run.
     */
    private lateinit var contentBinding: RulesBinding

    /**
     * Created in inflateLayout and exposed through appBar.
     */
    private lateinit var viewToken: AppBarProvider.AppBar

    /**
     * Both are filled through injectComponent; the betFlowViewModel factory lambda reads
     * viewModelFactory, so touching betFlowViewModel before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: MapViewModelFactory
    lateinit var gameThemeProvider: GameThemeProvider
    /**
     * Created lazily on first access, which includes any getGameType call, from the launching
     * intent's extras and the core and common components.
     */
    private val recapViewModel: RecapViewModel by viewModels {
        RecapViewModel.createFactory(
            this,
            intent.extras,
            coreComponent,
            commonComponent(this),
        )
    }
    private val betFlowViewModel: RecapBetViewModel by viewModels { viewModelFactory }
    /**
     * Parsed from the extras near the end of onCreate; it decides back handling and whether the
     * quick flash path runs.
     */
    private var entryMode: BetFormat = BetFormat.UNKNOWN
    /**
     * Registered when the activity is constructed, which is required before it reaches STARTED;
     * only RESULT_OK shows the confirmation snackbar, and other results are ignored.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                showConfirmationToast()
            }
        }

    override fun getGameType(): KNGameTypeEnum =
        recapViewModel.gameType

    override fun injectComponent(betComponent: BetComponent) {
        betComponent.injectRecapBetActivity(this)
    }

    override fun onSuccessAction(successAction: ActionModel) {
        startAuthentication(Origin.BET, successAction)
    }

    /**
     * Closes the recap with RESULT_OK for the caller instead of showing a summary here.
     */
    override fun showSummary() {
        setResult(RESULT_OK)
        finish()
    }

    override fun hideSummary() {
        scrollableContent.showContent()
    }

    /**
     * A null selection hides the help block; otherwise its title and subtitle come from the model.
     */
    override fun showBetSelection(selection: GridTitleModel?) {
        contentBinding.help.run {
            if (selection == null) {
                visibility = View.GONE
            } else {
                setTitle(selection.title)
                setSubtitle(selection.description)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * The request code 2583 pairs with the first branch of onActivityResult, which finishes this
     * screen whatever result code comes back.
     */
    override fun openConfirmBet(
        bet: KNCaldaRioProxyWrapper,
        gameType: KNGameTypeEnum,
        mode: KNBetModeEnum,
    ) {
        startActivityForResult(
            ConfirmBetActivity.createIntent(this, bet, gameType, mode),
            2583,
        )
    }

    /**
     * Same null-hides pattern as showBetSelection, applied to the grid title view.
     */
    override fun showBetCartTitle(label: GridTitleModel?) {
        contentBinding.gridTitle.run {
            if (label == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                bindModel(label)
            }
        }
    }

    /**
     * Each call reloads betFlowViewModel with the current entryMode and replaces the content of
     * both ComposeViews, so repeated updates rebuild the Compose trees instead of adding to them.
     */
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun updateUIModel(
        knBetRecap: KNBetRecapModelProtocol,
        displayGlobalOption: Boolean,
        maxGridsCount: Int,
    ) {
        betFlowViewModel.loadRecap(
            getGameType().toRenroVan(),
            knBetRecap,
            displayGlobalOption,
            maxGridsCount,
            entryMode,
        )

        // The five lambdas passed to RecapContent are, in order: help, toggle all grids, toggle
        // one option, favorite and remove grid.
        contentBinding.firstCompose.apply {
            visibility = View.VISIBLE
            setContent {
                FdjTheme {
                    // remember keeps the resolved theme across recompositions of this setContent
                    // block, so the provider is queried once per setContent.
                    val gameTheme = remember {
                        gameThemeProvider.getBetGameTheme(getGameType().toRenroVan())
                    }
                    ProvideGameTheme(gameTheme) {
                        RecapContent(
                            betFlowViewModel,
                            {
                                // Help uses the first entry of betRecapOptions if present, else
                                // the single betRecapOption; with neither, the null explanation
                                // means nothing opens.
                                val explanation =
                                    knBetRecap.betRecapOptions?.firstOrNull()?.betPreparationOptionExplanation
                                        ?: knBetRecap.betRecapOption?.betPreparationOptionExplanation
                                explanation?.let(helpClickListener)
                            },
                            {
                                recapViewModel.view.onToggleAllGrids()
                            },
                            { index ->
                                recapViewModel.view.onToggleOption(index)
                            },
                            { gridSelected ->
                                val grid = knBetRecap.betRecapGrids[gridSelected]?.grid
                                // The grid lookup can yield null, for example for an unknown key,
                                // and then no favorite call is made.
                                grid?.let(recapViewModel.view::onFavorite)
                            },
                            { grid ->
                                betFlowViewModel.removeGrid(grid)
                                // betFlowViewModel drops the grid first and recapViewModel is told
                                // afterwards, so both models hold the same grid list.
                                recapViewModel.view.onRemoveGrid(grid)
                            },
                        )
                    }
                }
            }
        }

        // Reads recapState with lifecycle awareness; the checkbox appears only while
        // welriLiaMessage is non-null and takes full height when the window width class is
        // compact.
        contentBinding.secondCompose.apply {
            setContent {
                val state = betFlowViewModel.recapState
                    .collectAsStateWithLifecycle()
                    .value
                val checkboxState = state?.welriLiaMessage
                val shouldScreenFullHeight =
                    isCompactWindow(calculateWindowSizeClass(this@RecapBetActivity).widthSizeClass)

                FdjTheme {
                    checkboxState?.let {
                        RecapCheckboxContent(
                            shouldScreenFullHeight,
                            CheckboxUIModel(it.asString()),
                        )
                    }
                }
            }
        }
    }

    override fun showError(model: ErrorModel) {
        scrollableContent.showError(model)
    }

    /**
     * The tag "explanations" identifies the dialog in the fragment manager.
     */
    override fun showExplanations(explanation: List<HelpLayerModel>) {
        ExplanationDialog
            .newInstance(explanation)
            .show(supportFragmentManager, "explanations")
    }

    /**
     * A null mention hides the text with GONE rather than leaving an empty line.
     */
    override fun showMention(mention: String?) {
        contentBinding.text.setTextOrHide(mention, View.GONE)
    }

    override fun showJokerPlus(jokerPlus: JokerPlusSummaryModel?) {
        contentBinding.run {
            // Without Joker Plus data both the separator and the summary are hidden.
            if (jokerPlus == null) {
                thirdView.visibility = View.GONE
                this.jokerPlus.visibility = View.GONE
            } else {
                // This reads the visibility of codes at call time, so the separator follows
                // whatever the last showCodes call set.
                thirdView.visibility =
                    if (codes.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                this.jokerPlus.bindSummary(jokerPlus)
                this.jokerPlus.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Read by inflateLayout as the parent of the scrollable content, so binding has to be inflated
     * first.
     */
    override val headerLayout: HeaderLayout get() = binding.betHeaderContainer

    override fun openUrl(url: String) {
        startActivity(WebViewActivity.buildIntent(this, url))
    }

    override fun goToBetHistory() {
        startModule(createHistoryActivity(this@RecapBetActivity))
    }

    /**
     * Custom enter animation with 0 for exit; request code 4253 is handled in onActivityResult,
     * which retries validation on success.
     */
    override fun goToBetLimitInitializer() {
        val options = ActivityOptions.makeCustomAnimation(this, DesignR.anim.enter, 0).toBundle()
        startModuleForResult(
            AccountNavigator.betLimitIntent(this),
            4253,
            options,
        )
    }

    override fun goToBetLimitReached(url: String) {
        startActivity(WebViewActivity.buildIntent(this, url))
    }

    /**
     * Same pattern as the bet limit flow, using request code 5271 and a payment intent.
     */
    override fun goToCreditInitializer() {
        val options = ActivityOptions.makeCustomAnimation(this, DesignR.anim.enter, 0).toBundle()
        startModuleForResult(
            AccountNavigator.paymentIntent(this),
            5271,
            options,
        )
    }

    /**
     * Going back to preparation just closes this screen.
     */
    override fun goToPreparation() {
        finish()
    }

    /**
     * For EUROMILLIONS and LOTO this returns before touching betOption, so its visibility stays
     * whatever the layout or an earlier call set.
     */
    override fun showBetOption(option: BetOptionModel?) {
        if (getGameType() in listOf(
                KNGameTypeEnum.EUROMILLIONS,
                KNGameTypeEnum.LOTO
            )
        ) return

        // The elvis branch runs only when option is null, because apply returns the non-null view.
        option?.run {
            contentBinding.betOption.apply {
                visibility = View.VISIBLE
                bindModel(this@run)
            }
        } ?: run {
            contentBinding.betOption.visibility = View.GONE
        }
    }

    override fun getLogTag(): String = "RecapBetActivity"

    /**
     * The footer is made visible even when totalBet is null; bindTotalBet receives the null.
     */
    override fun showTotalBet(totalBet: TotalBetModel?) {
        contentBinding.playFooter.apply {
            visibility = View.VISIBLE
            bindTotalBet(totalBet)
        }
    }

    /**
     * Order matters: binding must exist before headerLayout is read, and scrollableContent is
     * stored before the body is inflated into its content container.
     */
    override fun inflateLayout(inflater: LayoutInflater): View {
        binding = BetHeaderBinding.inflate(inflater)
        viewToken = AppBarProvider.AppBar()
        val content =
            BetScrollableContent.inflate(
                inflater,
                headerLayout,
                true,
                this
            ).also { this.scrollableContent = it }

        // Recap content is inflated into the scrollable container created just above. Its header
        // is the one headerLayout returns from binding.
        contentBinding = RulesBinding.inflate(inflater, content.content, true)
        return binding.root
    }

    /**
     * The empty case also clears the codes so old entries do not linger; showJokerPlus reads this
     * visibility, so the separator only reflects showCodes calls made before it.
     */
    override fun showCodes(codes: List<CodesModel>?) {
        contentBinding.codes.run {
            if (!codes.isNullOrEmpty()) {
                setCodes(codes)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
                setCodes(emptyList())
            }
        }
    }

    /**
     * 2583 closes the recap with RESULT_OK and also reports through ResultHandler. For 4253 and
     * 5271, RESULT_OK re-runs validation and any other code reports the matching cancellation.
     * Unknown codes go to the base class.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        when (requestCode) {
            2583 -> {
                setResult(RESULT_OK)
                ResultHandler.deliverResult(RESULT_OK)
                finish()
            }

            4253 -> when (resultCode) {
                RESULT_OK -> recapViewModel.view.onValidateBet()
                else -> recapViewModel.view.onBetLimitCancelled()
            }

            5271 -> when (resultCode) {
                RESULT_OK -> recapViewModel.view.onValidateBet()
                else -> recapViewModel.view.onCreditCancelled()
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * When redirectIfCatalogNotReady returns true, nothing below runs: no listeners, no view-model
     * binding and no entry-mode parsing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (redirectIfCatalogNotReady(savedInstanceState)) {
            return
        }
        super.onCreate(savedInstanceState)
        // Clears any errors left in the scrollable content before the view model starts sending
        // updates.
        onStop2()
        // Play, rules links, option toggles and help taps are all routed to recapViewModel.view or
        // the shared helpClickListener.
        contentBinding.playFooter.onPlayClickListener = { recapViewModel.view.onValidateBet() }
        contentBinding.rules.run {
            onJalvaRelRulesChangedListener = { recapViewModel.view.onJalvaRelRule(it) }
            onLinkClickListener = { recapViewModel.view.onRouting(it) }
        }
        contentBinding.betOption.run {
            onToggleClickListener = { recapViewModel.view.onToggleOption(it) }
            onHelpClickListener = helpClickListener
        }
        contentBinding.codes.onHelpClickListener = helpClickListener

        // Binding comes after the listeners are set, so callbacks from the view model find a wired
        // body.
        recapViewModel.bind(this, this)
        lifecycleScope.launch {
            // The three collectors start on each STARTED and are cancelled below it. Each resets
            // its state to BEGIN after handling SUCCESS or ERROR, so a later collection that gets
            // the latest value sees BEGIN and does nothing.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    betFlowViewModel.refreshFlashStateFlow.collect { state ->
                        when (state) {
                            RecapState.BEGIN -> {}
                            RecapState.SUCCESS -> {
                                // Without a refreshed index this leaves the state at SUCCESS,
                                // since the reset below is skipped.
                                if (betFlowViewModel.refreshedGridIndex == null) return@collect
                                // The refreshed grid at that index is replaced with the numbers
                                // betFlowViewModel produced.
                                recapViewModel.view.onReplaceGrid(
                                    betFlowViewModel.refreshedGridIndex!!,
                                    betFlowViewModel.gridsModel.classicNumbers,
                                    betFlowViewModel.gridsModel.specialNumbers,
                                )
                                betFlowViewModel.setRefreshFlashState(RecapState.BEGIN)
                            }

                            RecapState.ERROR -> {
                                updateFlashErrorUI()
                                betFlowViewModel.setRefreshFlashState(RecapState.BEGIN)
                            }
                        }
                    }
                }
                launch {
                    betFlowViewModel.addFlashStateFlow.collect { state ->
                        when (state) {
                            RecapState.BEGIN -> {}
                            RecapState.SUCCESS -> {
                                // New flash numbers are added as a front grid from the same
                                // gridsModel fields.
                                recapViewModel.view.onAddFlashFront(
                                    betFlowViewModel.gridsModel.classicNumbers,
                                    betFlowViewModel.gridsModel.specialNumbers,
                                )
                                betFlowViewModel.setAddFlashState(RecapState.BEGIN)
                            }
                            RecapState.ERROR -> {
                                updateFlashErrorUI()
                                betFlowViewModel.setAddFlashState(RecapState.BEGIN)
                            }
                        }
                    }
                }

                launch {
                    betFlowViewModel.autoFlashStateFlow.collect { state ->
                        when (state) {
                            RecapState.BEGIN -> {}
                            RecapState.SUCCESS -> {

                                // Auto flash success pushes the numbers and restores the body
                                // views that updateAutoFlashErrorUI hides.
                                recapViewModel.addFlashFrontNumbers(
                                    classicNumbers = betFlowViewModel.gridsModel.classicNumbers,
                                    specialNumbers = betFlowViewModel.gridsModel.specialNumbers,
                                )
                                contentBinding.container.visibility = View.VISIBLE
                                scrollableContent.visibility = View.VISIBLE
                                binding.autoFlashErrorComposeView.visibility = View.GONE

                                betFlowViewModel.setAutoFlashState(RecapState.BEGIN)
                            }

                            RecapState.ERROR -> {
                                updateAutoFlashErrorUI()
                                betFlowViewModel.setAutoFlashState(RecapState.BEGIN)
                            }
                        }
                    }
                }
            }
        }

        // System back and the toolbar home button both go through handleBackNavigation.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackNavigation()
                }
            }
        )

        // The entry mode is passed by enum name; a missing or unknown name falls back to UNKNOWN.
        val entryModeKey = BetFormat::class.java.simpleName
        // For example, an extra "RECAP" gives BetFormat.RECAP, while a name not in the enum logs
        // two warnings and yields UNKNOWN.
        entryMode = intent?.extras?.getString(entryModeKey)?.let { name ->
            try {
                BetFormat.valueOf(name)
            } catch (e: Exception) {
                Timber.tag("Bundle").w(
                    "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                    entryModeKey,
                    BetFormat::class.java.name,
                    name,
                )
                Timber.tag("Bundle").v(e, "Attempt to get enum value generated internal exception:")
                null
            }
        } ?: BetFormat.UNKNOWN

        // Quick flash entry may hand off to the BetWelriLia screen with a RECAP format extra.
        // finish() does not stop this method, so setEntryMode and autoFlash below run in both
        // branches.
        if (entryMode == BetFormat.QUICK_FLASH) {
            val gameType = getGameType().toRenroVan()
            if (betFlowViewModel.isBetOnWelriLia(gameType)) {
                this.finish()
                BetWelriLiaNavigator.buildActivity(this, gameType)
                    .intent
                    .apply {
                        putExtra(
                            BetFormat::class.java.simpleName,
                            BetFormat.RECAP.name
                        )
                    }.also {
                        startActivity(it)
                    }
            }

            recapViewModel.setEntryMode(BetFormat.QUICK_FLASH)
            betFlowViewModel.autoFlash(gameType)
        }
    }

    /**
     * The toolbar home button gets the same handling as system back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                handleBackNavigation()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracking is sent on every resume, not just the first display.
        betFlowViewModel.trackGameTypeSelection(recapViewModel.gameType)
    }

    override fun onError(error: ErrorModel) {
        recapViewModel.view.onError(error)
    }

    override val appBar: AppBarProvider.AppBar get() = viewToken

    /**
     * Only a successful result carrying an ActionModel counts as success; success with other data,
     * or no data, is treated as cancelled.
     */
    override fun onAuthResult(
        success: Boolean,
        data: Parcelable?,
    ) {
        super.onAuthResult(success, data)

        if (success && data is ActionModel) {
            recapViewModel.view.onActionSuccess(data)
        } else {
            recapViewModel.view.onAuthCancelled()
        }
    }

    /**
     * Hides the content until the view model shows it again, for example through hideSummary.
     */
    override fun onStart2() {
        scrollableContent.hideContent()
    }

    /**
     * A null model hides the rules block; otherwise it is bound before being shown.
     */
    override fun showJalvaRel(model: JalvaRelModel?) {
        contentBinding.rules.run {
            if (model == null) {
                visibility = View.GONE
            } else {
                bindModel(model)
                visibility = View.VISIBLE
            }
        }
    }

    override fun updatePlayButton(play: PlayBetButtonUpdate?) {
        contentBinding.playFooter.bindPlayButton(play)
    }

    /**
     * The more-info block and its secondView separator are shown or hidden together.
     */
    override fun showMoreInfo(moreInfo: MoreInfoModel?) {
        contentBinding.run {
            if (moreInfo == null) {
                this.moreInfo.visibility = View.GONE
                secondView.visibility = View.GONE
            } else {
                this.moreInfo.bindMoreInfo(moreInfo)
                this.moreInfo.visibility = View.VISIBLE
                secondView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Started through the launcher, so a RESULT_OK from the details screen shows the registration
     * snackbar.
     */
    override fun openBetDetail(bet: KNSelsaRixProxy) {
        activityResultLauncher.launch(
            HistoryDetailsActivity.buildIntent(
                baseContext,
                bet,
                isFromRecap = true,
            ),
        )
    }

    /**
     * Also called from onCreate to clear errors before binding.
     */
    override fun onStop2() {
        scrollableContent.clearErrors()
    }

    /**
     * Shared by bet option, codes and the first Compose view. EURODREAMS with RAFFLE opens the
     * help text in a web screen, or nothing if there is no text. Any other game or data goes to
     * onHelpLayer.
     */
    private val helpClickListener: (Any) -> Unit = { data ->
        if (getGameType() == KNGameTypeEnum.EURODREAMS && data == KNBetExplanationEnum.RAFFLE) {
            betFlowViewModel.getBetHelpText(BetHelpLayerType.EDMS_EXCEPTIONAL_DRAW)?.let {
                startModule(WebViewNavigator.createUrlActivity(this, it))
            }
        } else {
            recapViewModel.view.onHelpLayer(data)
        }
    }

    private fun showConfirmationToast() {
        // Without a snackbar parent view the confirmation is silently skipped.
        val anchor = getSnackbarParentView() ?: return

        // The message is filled with the title of the current game type.
        val message =
            getString(
                R.string.fdj_message_grid_registration,
                recapViewModel.gameType.title,
            )

        anchor.makeIconSnackbar(
            6000,
            message,
            DesignR.drawable.fdj_card_ticket,
        ).show()
    }

    /**
     * In quick flash mode back just closes the screen; otherwise recapViewModel decides.
     */
    private fun handleBackNavigation() {
        if (entryMode == BetFormat.QUICK_FLASH) {
            finish()
        } else {
            recapViewModel.view.onBackClicked()
        }
    }

    /**
     * No-op while autoFlashError is null. Otherwise the body is swapped for a full error view
     * whose retry re-runs autoFlash for the current game; the auto flash success branch swaps it
     * back.
     */
    private fun updateAutoFlashErrorUI() {
        val errorMessage = betFlowViewModel.recapState.value?.autoFlashError ?: return
        contentBinding.container.visibility = View.GONE
        scrollableContent.visibility = View.GONE
        binding.autoFlashErrorComposeView.visibility = View.VISIBLE
        binding.autoFlashErrorComposeView.setContent {
            FdjTheme {
                CatErrorComponent(
                    error = errorMessage,
                    onRetry = {
                        betFlowViewModel.autoFlash(getGameType().toRenroVan())
                    }
                )
            }
        }
    }

    /**
     * Replaces the Compose content on each call. The snackbar appears only while recapState holds
     * a flashError. A tap hides the view and retries by error kind; a refresh retry needs
     * refreshedGridIndex. Dismissal clears the grid animation.
     */
    private fun updateFlashErrorUI() {
        binding.flashErrorComposeView.setContent {
            FdjTheme {
                val state = betFlowViewModel.recapState
                    .collectAsStateWithLifecycle()
                    .value
                val error = state?.flashError
                if (error != null) {
                    binding.flashErrorComposeView.visibility = View.VISIBLE
                    SnackbarErrorComponent(
                        errorModel = error.error,
                        onClicked = {
                            binding.flashErrorComposeView.visibility = View.GONE
                            if (error is ErrorEvent.Add) {
                                betFlowViewModel.addFlash()
                            } else if (error is ErrorEvent.Refresh) {
                                betFlowViewModel.refreshedGridIndex?.let { gridIndex ->
                                    betFlowViewModel.refreshFlash(gridIndex)
                                }
                            }
                        },
                        onDismissed = {
                            betFlowViewModel.clearGridAnimation()
                        }
                    )
                }
            }
        }
    }
}
