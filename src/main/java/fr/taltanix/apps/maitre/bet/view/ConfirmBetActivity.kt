/*
 * Shows the confirmation screen for a bet that has just been created. The screen has two sources.
 * ConfirmViewModel is built from the intent extras and is bound to this activity, which implements
 * the BetHistoryView callbacks that show or hide each view in contentBinding. ConfirmBetViewModel
 * drives a Compose cross-sell section of slices, and its events are sent to the redirection
 * navigator. The order of setup matters: injection supplies viewModelFactory, inflateLayout
 * assigns both bindings, and onCreate then wires listeners, binds the view model, starts the
 * cross-sell and asks it to display the screen. The extras are written by createIntent and read
 * back in onCreate under the same keys.
 */
package fr.taltanix.apps.maitre.bet.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import navigation.intents.JalvaRelIntents
import j00.commonComponent
import app.ui.component.SliceComponent
import app.player.ExoPlayerPool
import bet.view2.BetHistoryView
import app.pack.model.BetPreviewState
import app.pack.model.LoadState
import databinding.BetHeaderBinding
import ui.binding2.BetScreenBinding
import di.BetComponent
import di.coreComponent
import app.viewmodel4.MapViewModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNCaldaRioProxyWrapper
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.bet.component.BetScrollableContent
import fr.taltanix.apps.maitre.bet.model.JalvaRelValidationModel
import fr.taltanix.apps.maitre.bet.model.BetHistoryModel
import fr.taltanix.apps.maitre.bet.model.GreetingsModel
import fr.taltanix.apps.maitre.bet.model.MissionNatureModel
import fr.taltanix.apps.maitre.bet.model.MissionPatrimoineModel
import fr.taltanix.apps.maitre.common.model.RejectedGridModel
import fr.taltanix.apps.maitre.ui.activities.AccountActivity
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.components.HeaderLayout
import app.slices.RedirectionNavigator
import app.slices.RedirectionNavigatorFactory
import fr.taltanix.domain.bet.design.model.HelpLayerModel
import androidx.compose.ui.text.font.FontWeight
import app.home.ext.mapToGameType
import mapper.toRenroVan
import io.ExplanationDialog
import history.HistoryActivityFactory.createHistoryActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation2.startModule
import app.mapping.countFlashRecapGrids
import app.mapping.toBetModeType
import bet.view.MissionNatureBannerComponent
import app.bet.mapper3.toMissionNatureUi
import app.ui.contract.SearchNavigator
import app.navigation.Origin
import app.home.action.ClickAction
import app.routing.HostRouting
import timber.log.Timber
import app.theme2.AppColors
import theme.AppTheme
import app.theme2.ThemedColor
import app.ui.text.TextComponent
import app.bet.viewmodel.ConfirmBetViewModel
import app.bet.viewmodel.ConfirmViewModel
import app.ext.setTextOrHide
import javax.inject.Inject

class ConfirmBetActivity : BaseBetActivity(), BetHistoryView {

    /**
     * Filled by injectComponent. The betViewModel delegate reads it on first access, so
     * betViewModel must not be touched before injection has run.
     */
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Built lazily from the intent extras, which createIntent fills through
     * ConfirmViewModel.putArguments. viewModels keeps the same instance across configuration
     * changes.
     */
    private val confirmViewModel : ConfirmViewModel  by viewModels {
        ConfirmViewModel.createFactory(this, intent.extras, coreComponent(this), commonComponent(this))
    }

    private val betViewModel : ConfirmBetViewModel  by viewModels {
        viewModelFactory
    }

    /**
     * Turns banner clicks into events and handles the events that onCreate collects from
     * betViewModel.
     */
    private val slicesRedirectionDelegate : RedirectionNavigator by RedirectionNavigatorFactory.provide()

    // Forwards the action of a mission banner to the confirm view model, ignoring empty actions
    private val missionActionListener : (Any?) -> Unit = { action ->
        if (action != null) {
            confirmViewModel.interactions.onMissionAction(action)
        }
    }

    /**
     * Created while the activity is constructed, with BET as the origin, and returned unchanged by
     * getSearchNavigator.
     */
    private val searchNavigator : SearchNavigator = HostRouting(this, Origin.BET).navigator

    /**
     * Assigned only in inflateLayout. The headerLayout getter reads it, so the header must be
     * inflated before anything asks for headerLayout.
     */
    private lateinit var binding : BetHeaderBinding

    private lateinit var contentBinding : BetScreenBinding

    override fun injectComponent(betComponent: BetComponent) {
        betComponent.injectConfirmBetActivity(this )
    }

    /**
     * Makes composeTop visible and gives it Compose content that collects uiState and
     * currentDateFlow with lifecycle awareness. Slices and legal mentions are drawn only in
     * SuccessState; any other state draws nothing inside the animated container.
     */
    private fun displayCrossSell() {
        contentBinding.composeTop.isVisible = true
        contentBinding.composeTop.setContent {
            AppTheme {
                val uiModel = betViewModel.uiState.collectAsStateWithLifecycle().value
                val now = betViewModel.currentDateFlow.collectAsStateWithLifecycle().value
                // The pool is remembered across recompositions, so each video uuid keeps its
                // player. The effect keyed on Unit releases every pooled player once, when this
                // content leaves the composition.
                val playerPool = remember { ExoPlayerPool(this@ConfirmBetActivity) }
                DisposableEffect(Unit) {
                    onDispose { playerPool.releaseAll() }
                }
                // The whole uiModel is the target, so any unequal new state starts a content
                // transition, including new slices under the same LoadState.
                AnimatedContent(
                    targetState = uiModel
                ) { st ->
                    if(st.uiState == LoadState.SuccessState){
                        Column(verticalArrangement = Arrangement.spacedBy(32.dp)) {
                            st.slices.forEach { slice ->
                                SliceComponent(
                                    uiModel = slice,
                                    onTileClick = { route, trackingData ->
                                        betViewModel.onEvent(ClickAction.TileClick(route, trackingData))
                                    },
                                    onTileLongClick = { gameType, gameCode, offerCode ->
                                        betViewModel.onEvent(ClickAction.TileLongClick(
                                            gameType.mapToGameType(),
                                            gameCode,
                                            offerCode
                                        ))
                                    },
                                    remainingTime = { countdownUIModel ->
                                        countdownUIModel.endAt?.let { endAt -> now?.let { betViewModel.computeCountdown(it, endAt) } }
                                    },
                                    remainingTimeCells = { countdownUIModel ->
                                        if (now != null && countdownUIModel.eventTemplateUIModel.countdownTimer != null) {
                                            // Cells get a countdown only when both the current
                                            // date and the timer are present; otherwise the lambda
                                            // returns null. The inner let repeats the null check
                                            // on the timer property.
                                            countdownUIModel.eventTemplateUIModel.countdownTimer?.let {
                                                betViewModel.updateCountdown(now, it)
                                            }
                                        } else {
                                            null
                                        }
                                    },
                                    videoItem = { uuid -> playerPool.getOrCreatePlayer(uuid) },
                                    mediaSourceFactory = betViewModel.mediaSourceFactory,
                                    onBannerClick = {banner, redirectionType ->
                                        val drawerRouting = slicesRedirectionDelegate.toRedirection(banner, redirectionType)
                                        drawerRouting?.let {
                                            // toRedirection can return null, and then the banner
                                            // click sends no event.
                                            betViewModel.onEvent(it)
                                        }
                                    }
                                )
                            }
                            // Legal mentions are drawn below the last slice, only when the model
                            // has them.
                            st.legalMentions?.let {
                                TextComponent(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp),
                                    text = it,
                                    fontSize = 10.sp,
                                    lineHeight = 13.sp,
                                    fontWeight = FontWeight.Medium,
                                    color = ThemedColor(AppColors.textSecondary, AppColors.textTertiary)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * headerLayout reads binding, so the header must be inflated first. The scrollable content is
     * then attached inside the header container, and the screen content inside that content. Only
     * the header root is returned as the activity view.
     */
    override fun inflateLayout(inflater: LayoutInflater): View {
        binding = BetHeaderBinding.inflate(inflater)
        val content = BetScrollableContent.inflate(inflater, headerLayout, true, this)
        scrollableContent = content
        contentBinding = BetScreenBinding.inflate(inflater, content.content, true)
        return binding.root
    }

    override fun getLogTag(): String = "ConfirmBetActivity"

    override fun openAccount(url: String) {
        startActivity(AccountActivity.newIntent(this, url))
    }

    /**
     * The status view and the rejected-grid view share one spacer. Hiding one of them copies the
     * other's visibility onto the spacer, so the spacer stays visible while either is shown. For
     * example, a null message with rejected grids displayed leaves the spacer VISIBLE.
     */
    override fun setWarningMention(message: String?) {
        contentBinding.status.apply {
            if(message == null) {
                setVisibility(View.GONE)
                contentBinding.spacer.apply {
                    visibility = contentBinding.rejectedGrid.visibility
                }
            }
            else {
                text = message
                setVisibility(View.VISIBLE)
                contentBinding.spacer.apply {
                    visibility = View.VISIBLE
                }
            }
        }
    }

    override fun setRejectedGrids(rejectedGrids: RejectedGridModel?) {
        contentBinding.rejectedGrid.apply {
            if(rejectedGrids == null){
                visibility = View.GONE
                contentBinding.spacer.apply {
                    visibility = contentBinding.status.visibility
                }
            }
            else {
                // The grid is bound with the game type that confirmViewModel holds.
                bindModel(rejectedGrids, getGameType())
                visibility = View.VISIBLE
                contentBinding.spacer.apply {
                    visibility = View.VISIBLE
                }
            }
        }
    }

    override fun setPatrimoineMission(model: MissionPatrimoineModel?) {
        with(contentBinding) {
            missionBanner.apply {
                if (model == null) visibility = View.GONE
                else {
                    visibility = View.VISIBLE
                    // The listener drops null actions, so the banner can report empty actions
                    // without effect.
                    bindModel(model, missionActionListener)
                }
            }
        }
    }

    override fun setGreeting(greeting: GreetingsModel?, animate: Boolean) {
        contentBinding.greeting.apply {
            if(greeting == null) visibility = View.GONE
            else {
                visibility = View.VISIBLE
                bindViewModel(greeting)
                // Animations start only when the caller asks for them; otherwise the greeting is
                // bound statically.
                if (animate) {
                    startAnimations()
                }
            }
        }
    }

    /**
     * Unlike the two methods above, this sets the spacer directly and ignores the status and
     * rejected-grid views. Whichever of the three runs last decides the spacer's visibility.
     */
    override fun setInfoMention(message: String?) {
        with(contentBinding) {
            titleText.apply {
                if(message == null){
                    visibility = View.GONE
                    spacer.apply {
                        visibility = View.GONE
                    }
                }
                else {
                    text = message
                    visibility = View.VISIBLE
                    spacer.apply {
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun setJalvaRelValidation(jalvaRelValidation: JalvaRelValidationModel?, buttonText: String?) {
        with(contentBinding) {
            // An JalvaRel validation takes precedence over buttonText. When both are null, the
            // button keeps whatever listener and text it already had.
            if(jalvaRelValidation != null) {
                primaryButton.setOnClickListener {
                    confirmViewModel.interactions.onJalvaRelValidation(jalvaRelValidation.routing)
                }
                // The button label comes from the validation model, with GONE passed as the hidden
                // visibility.
                primaryButton.setTextOrHide(jalvaRelValidation.label, View.GONE)
            } else if(buttonText != null) {
                primaryButton.setOnClickListener {
                    // Without a validation model, a click is reported as a plain play action.
                    confirmViewModel.interactions.onPlayClick()
                }
                primaryButton.setTextOrHide(buttonText, View.GONE)
            }
        }
    }

    override fun setMention(mention: String?) {
        contentBinding.footerText.setTextOrHide(mention, View.GONE)
    }

    override fun showExplanations(explanations: List<HelpLayerModel>) {
        ExplanationDialog.newInstance(explanations).show(supportFragmentManager, "explanations")
    }

    override fun setBetHistory(betHistoryModel: BetHistoryModel?) {
        // The click listener is set even when the model is null, and a click then passes a null
        // routing to onBetHistory.
        contentBinding.secondaryButton.setTextOrHide(betHistoryModel?.label, View.GONE)
        contentBinding.secondaryButton.setOnClickListener {
            confirmViewModel.interactions.onBetHistory(betHistoryModel?.routing)
        }
    }

    /**
     * Recomputed from binding on every read; reading it before inflateLayout throws because
     * binding is still unassigned.
     */
    override val headerLayout: HeaderLayout get() {
        return binding.betHeaderContainer
    }

    override fun showError(model: ErrorModel) {
        // scrollableContent is assigned in inflateLayout, so errors can be shown only after
        // inflation.
        scrollableContent.showError(model)
    }

    override fun goToJalvaRelHistory() {
        startModule(this, JalvaRelIntents.createJalvaRelIntent(this))
    }

    override fun goToBetHistory() {
        startModule(this, createHistoryActivity(this))
    }

    override fun exit() {
        finish()
    }

    /**
     * Read from confirmViewModel on each call. Rejected grids, the greeting and the cross-sell
     * setup all use it.
     */
    override fun getGameType(): KNGameTypeEnum = confirmViewModel.gameType

    override fun getSearchNavigator(): SearchNavigator = searchNavigator

    /**
     * Each non-null model replaces the composeMiddle content. A click does nothing when the model
     * has no buttonAction.
     */
    override fun setMissionNature(model: MissionNatureModel?) {
        contentBinding.composeMiddle.apply {
            if (model == null)
                visibility = View.GONE
            else {
                visibility = View.VISIBLE
                setContent {
                    AppTheme {
                        MissionNatureBannerComponent(
                            model = model.toMissionNatureUi(),
                            onClick = {
                                model.buttonAction?.also {
                                    confirmViewModel.interactions.onMissionAction(it)
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onError(error: ErrorModel) {
        confirmViewModel.interactions.onError(error)
    }

    override fun onCreate( savedInstanceState: Bundle? ) {

        // When redirectIfCatalogNotReady returns true, onCreate returns at once. Neither
        // super.onCreate nor any of the setup below runs.
        redirectIfCatalogNotReady(savedInstanceState).let {
            if(it) return
        }

        super.onCreate(savedInstanceState)
        // contentBinding is lateinit and is only assigned in inflateLayout. It must be assigned by
        // this point, or this access throws UninitializedPropertyAccessException.
        with(contentBinding) {
            rejectedGrid.onHelpClickListener = { id ->
                confirmViewModel.interactions.onHelpClick(id)
            }
            // The greeting receives the game type once, before the view model is bound and can
            // send a greeting.
            greeting.setGameType(getGameType())
        }

        // The result is set to OK before any bet content is bound.
        setResult(RESULT_OK)
        confirmViewModel.bind(this,this)
        val crossSellViewModel = betViewModel
        // A missing or unknown bet_mode leaves betMode null, and the !! then throws inside this
        // try. For example, with bet_mode "X", valueOf throws, two warnings are logged, null is
        // returned, !! fails and the catch below logs the error. The cross-sell is then never
        // initialised, but the rest of onCreate still runs.
        try {
            val renroVan = getGameType().toRenroVan()
            val extras = intent.extras
            // The bet mode is stored as the enum name; an unknown name gives null
            val betMode: KNBetModeEnum? = if (extras != null) {
                val modeName = extras.getString("bet_mode")
                if (modeName != null) {
                    try {
                        KNBetModeEnum.valueOf(modeName)
                    } catch (exception: Exception) {
                        Timber.tag("Bundle").w(
                            "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                            "bet_mode", KNBetModeEnum::class.java.name, modeName
                        )
                        Timber.tag("Bundle").w(exception, "Attempt to get enum value generated internal exception:")
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
            crossSellViewModel.initCrossSell(betMode!!.toBetModeType(), renroVan)
        } catch (exception: Exception) {
            Timber.tag(getLogTag()).e("Une erreur est survenue lors de la récupération du mode ou du gametype(${getGameType()})")
        }
        // repeatOnLifecycle cancels the collection when the activity stops and restarts it on
        // start, so events are handled only while STARTED. collectLatest cancels the handling of
        // an event when a newer one arrives.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    betViewModel
                        .events.collectLatest {
                            slicesRedirectionDelegate.handleRedirection(it)
                        }
                }
            }
        }
        // The cross-sell content is set up after initCrossSell has been tried, whether or not that
        // call succeeded.
        displayCrossSell()
        // Both values fall back to 0 when createIntent did not set them. The keys must match those
        // written there.
        val amount = intent.getLongExtra("bet_amount", 0L)
        val nbFlashRecapGrid = intent.getIntExtra("bet_nb_flash_recap_grid", 0)
        betViewModel.onEvent(BetPreviewState.DisplayScreen(amount, nbFlashRecapGrid))

    }

    companion object {
        /**
         * bet_mode is stored by enum name so that onCreate can read it back with valueOf. The
         * amount and the flash-recap grid count come from the wrapped bet, and
         * ConfirmViewModel.putArguments adds the arguments its factory later reads from
         * intent.extras.
         */
        fun createIntent(context: Context, bet: KNCaldaRioProxyWrapper, gameType: KNGameTypeEnum, mode : KNBetModeEnum) : Intent = Intent(context, ConfirmBetActivity::class.java)
            .putExtra("fr.taltanix.apps.maitre.mustDisplayCrossBtnKey", true)
            .putExtra("bet_mode", mode.name)
            .putExtra("bet_amount", bet.bet.amount)
            .putExtra("bet_nb_flash_recap_grid", bet.bet.countFlashRecapGrids())
            .putExtras(Bundle().apply {
                ConfirmViewModel.putArguments(
                    this,
                    bet,
                    gameType,
                    mode
                )
            })
    }

}
