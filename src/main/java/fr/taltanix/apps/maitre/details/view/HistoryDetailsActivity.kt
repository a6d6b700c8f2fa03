/*
 * Shows the details of one history entry (a KNSelsaRixProxy, with an optional draw and bet) and
 * forwards user actions to the injected ActionView presenter, which in turn calls back the show*,
 * goTo* and open* methods to fill or hide each section. onCreate reads the extras (or the saved
 * state), builds the header, play button and section listeners, then attaches the presenter;
 * onStart and onStop register the bottom sheet callback only while the screen is started. Bottom
 * padding of the scrolling content is recomputed through updateResultContainer whenever the play
 * button or the result container is laid out, caching heights per key in heightCache. The
 * companion's buildIntent and onSaveInstanceState write the same keys that onCreate reads back.
 */
package fr.taltanix.apps.maitre.details.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import app.ui.common.SafeClickListener
import app.ui.binding.ErrorPresenter
import app.bet.navigation.BetLegacyIntents
import app.bet.navigation.BetPreparationIntents
import app.feature.StartDateFeatureUseCase
import app.betinfo.GetHelpLayerTextUseCase
import app.ralbevo.launch.BingoGameActivityFactory
import app.ralbevo.launch.IllikoGameActivityFactory
import app.navigation2.WebViewNavigator
import app.ext.setTextOrHide
import app.ui.extensions.setLoadingState
import app.lottery.mapping.updateBottomPadding
import app.mapper.updateBannerModel
import app.banner.ImageSource
import app.util5.sendMail
import app.util5.dialPhone
import app.webview2.isNightMode
import app.ui.contract.ActionDialogListener
import app.ui.contract.MainView
import app.view2.HeaderBinding
import app.summary.BingoSummaryModel
import app.summary.GamificationModel
import app.summary.GridDetails
import app.summary.RewatchGameSummaryModel
import app.summary.SummaryDrawsModel
import ui.binding2.MineTiaBinding
import ui.binding2.GameScreenBinding
import ui.bet.BetDetailHeaderLegacyUIModel
import app.solritra.BetNavigationView
import app.solritra.ActionView
import compat.DrawableHelper
import io.ExplanationDialog
import mapper.isPlayable
import mapper.toRenroVan
import navigation2.startModule
import model.jokerplus.JokerPlusDetails
import ui.base.BaseGameActivity
import ui.grid.item.ButtonItem
import ui.grid.item.GridItem
import resources.ColorIds
import ui.resources.DimenIds
import com.mikepenz.fastadapter.FastAdapter
import ids.ViewIds
import di.BetComponentProvider
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaDrawProxy
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameCategoryTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy
import fr.taltanix.apps.maitre.bet.model.PlayBetButtonUpdate
import fr.taltanix.apps.maitre.common.model.MoreInfoModel
import fr.taltanix.apps.maitre.common.model.RejectedGridModel
import fr.taltanix.apps.maitre.ui.base.component.PlayGameButtonComponent
import fr.taltanix.apps.maitre.ui.base.model.CodesModel
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.base.model.PlayModel
import fr.taltanix.design.core.model.ProfitModel
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.design.model.HelpLayerModel

/**
 * Écran des détails d'une [KNMineTiaProxy]
 *
 */
class HistoryDetailsActivity : BaseGameActivity(),
    BetNavigationView,
    ActionDialogListener {

    @Inject
    lateinit var presenter: ActionView

    /**
     * Set in onCreate and consumed by the first onStart, so that start hides the loading state
     * while every later start shows the overlay instead.
     */
    private var isFirstStart = false

    @Inject
    lateinit var getBetHelpLayerUseCase: GetHelpLayerTextUseCase

    @Inject
    lateinit var isKeno2023EnabledUseCase: StartDateFeatureUseCase

    /**
     * Last scrim state reported by the app bar; showProfit reuses it so a status bound later
     * matches the header's collapsed look.
     */
    private var appBarCollapsed = false

    private lateinit var history: KNSelsaRixProxy
    /**
     * Optional: buildIntent and goToMineTia may leave it out, in which case getMineTiaDraw returns
     * null.
     */
    private var draw: KNMineTiaDrawProxy? = null
    private var bet: KNBetProxy? = null
    /**
     * Readable from outside, written only in onCreate from the extras or the saved state.
     */
    var isFromRecap = false
        private set

    private lateinit var binding: GameScreenBinding
    private lateinit var headerBinding: HeaderBinding
    private lateinit var detailsBinding: MineTiaBinding

    /**
     * Baseline bottom padding of topLayout, captured in onCreate before any update, passed as the
     * base that updateBottomPadding adds to.
     */
    private var bottomPadding: Int = 0

    /**
     * Keyed by the first argument of updateResultContainer: 1 for the play button, 2 for the
     * result container. Cleared in onCreate so a recreated screen starts with no cached heights.
     */
    private val heightCache = SparseIntArray()

    /**
     * The lambda reads presenter only when invoked, so building this handler at construction,
     * before injection fills the lateinit field, does not touch it.
     */
    private val errorHandler: ErrorPresenter =
        ErrorPresenter { presenter.showError(it) }

    /**
     * BottomSheetBehavior du conteneur de résultat
     */
    private val bottomSheetBehavior: BottomSheetBehavior<ViewGroup>
        get() = BottomSheetBehavior.from(binding.container)

    /**
     * Callback adaptant le conteneur de résultat selon l'état du [BottomSheetBehavior]
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            /* no op */
        }

        // Dragging and settling states fall through both branches and change nothing. A hidden
        // sheet first calls showContent and then the null branch below, which leaves the padding
        // untouched.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                presenter.showContent()
            }
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    // An expanded or half-expanded sheet recomputes the padding from the sheet
                    // view itself under key 2.
                    updateResultContainer(2, bottomSheet)
                }
                BottomSheetBehavior.STATE_COLLAPSED,
                BottomSheetBehavior.STATE_HIDDEN -> {
                    updateResultContainer(2, null)
                }
            }
        }
    }

    /**
     * Keeps both the screen binding and its content binding; every show* method writes into
     * detailsBinding, so this must run before the presenter calls them.
     */
    override fun inflateLayout(inflater: LayoutInflater): View {
        binding = GameScreenBinding.inflate(inflater)
        detailsBinding = binding.contentBinding
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When redirectIfCatalogNotReady returns true, nothing below runs, so injection, the extras and the
        // bindings stay unset. onDestroy must tolerate that.
        if (redirectIfCatalogNotReady(savedInstanceState)) return

        (applicationContext as BetComponentProvider).betComponent()
            .injectHistoryDetailsActivity(this)

        // The saved state wins over the intent because onSaveInstanceState writes the same keys;
        // with neither, an empty Bundle makes the check below fail.
        val bundle = savedInstanceState ?: intent?.extras ?: Bundle()
        val historyExtra = bundle.getParcelable<KNSelsaRixProxy>(EXTRA_HISTORY)
        // Throws IllegalArgumentException with "history is null" when the key is missing, so the
        // screen cannot run without a history.
        requireNotNull(historyExtra) { "history is null" }
        history = historyExtra
        draw = bundle.getParcelable(EXTRA_DRAW)
        bet = bundle.getParcelable(EXTRA_BET)
        // getBoolean yields false when the key is absent: buildIntent puts EXTRA_IS_FROM_RECAP
        // only as its isFromRecap argument, false unless the recap screen opens the detail.
        isFromRecap = bundle.getBoolean(EXTRA_IS_FROM_RECAP)

        // history, draw, bet and isFromRecap are filled before super.onCreate. getGameType() and
        // getSelsaRix() read the lateinit history, which throws if it is read before assignment.
        super.onCreate(savedInstanceState)

        if (isFromRecap) {
            useCrossNavigationIcon()
        }

        // The app bar wraps its content so it grows with the header inflated into it just below.
        binding.appBar.apply {
            updateLayoutParams<ViewGroup.LayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            // Inflated straight into the app bar's customContentContainer (attachToParent true),
            // so nothing else adds it to a parent.
            headerBinding = HeaderBinding.inflate(
                layoutInflater,
                customContentContainer,
                true
            )
            headerBinding.headerComponent.onResultButtonClickListener = {
                presenter.showEmpty()
            }

            // Called when the app bar scrim appears or disappears. For a non-playable game the
            // header style is true only when the scrim is shown, since the && short-circuits when
            // isShown is false.
            onScrimShown = { isShown ->
                appBarCollapsed = isShown
                applyAppBarCollapsed(isShown)
                applyHeaderStyle(
                    if (getGameType().isPlayable()) {
                        isStatusBarLight()
                    } else {
                        isShown && !isNightMode(!isShown)
                    }
                )
            }
        }

        binding.playButton.onPlayButtonClickListener = {
            presenter.showData(it)
        }

        // getClickViews returns every button of a ButtonViewHolder, so onClick fires per button
        // and is dispatched on the clicked view's id.
        detailsBinding.gridList.addListener(object : GridItem.GridItemBase<ButtonItem>() {

            override fun getClickViews(viewHolder: RecyclerView.ViewHolder): List<View> =
                if (viewHolder is ButtonItem.ButtonViewHolder) {
                    viewHolder.getButtons()
                } else {
                    super.getClickViews(viewHolder)
                }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<ButtonItem>,
                item: ButtonItem
            ) {
                when (v.id) {
                    // Only the details button forwards the grid's data to the presenter; ids not
                    // listed fall into the empty else.
                    ViewIds.gridButtonDetails -> presenter.showState(item.model.data)
                    ViewIds.gridButtonEdit -> {
                        item.model.data
                        throw UnsupportedOperationException("cannot edit grid")
                    }
                    ViewIds.gridButtonDelete -> {
                        item.model.data
                        throw UnsupportedOperationException("cannot delete grid")
                    }
                    ViewIds.gridButtonShuffle -> {
                        item.model.data
                        throw UnsupportedOperationException("cannot shuffle grid")
                    }
                    else -> {
                        // nop
                    }
                }
            }
        })

        // A EuroDreams raffle explanation opens a web view on the help layer text; when
        // getHelpLayerText returns null nothing opens. Every other game or explanation goes to
        // presenter.showResult.
        detailsBinding.codes.onHelpClickListener = {
            if (getGameType() == KNGameTypeEnum.EURODREAMS && it == KNBetExplanationEnum.RAFFLE) {
                getBetHelpLayerUseCase.getHelpLayerText(BetHelpLayerType.EDMS_EXCEPTIONAL_DRAW)
                    ?.let { url ->
                        startModule(
                            WebViewNavigator.createUrlActivity(this, url)
                        )
                    }
            } else {
                presenter.showResult(it)
            }
        }

        detailsBinding.status.onStatusLinkClick = {
            presenter.dismissOverlay()
        }

        detailsBinding.summaryDraws.onDrawItemClickListener = {
            presenter.showProxy(it)
        }

        detailsBinding.rejectedGrid.onHelpClickListener = {
            presenter.showResult(it)
        }

        heightCache.clear()
        bottomPadding = detailsBinding.topLayout.paddingBottom

        // Stays registered for the life of the view, so every layout pass recomputes the padding
        // under key 2 from the result container.
        binding.container.viewTreeObserver.addOnGlobalLayoutListener {
            updateResultContainer(
                2,
                binding.container
            )
        }

        // Set just before attachView so the first onStart that follows takes the hideLoading
        // branch.
        isFirstStart = true
        presenter.attachView(this)
    }

    /**
     * detachView runs only once binding has been assigned by inflateLayout.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::binding.isInitialized) {
            presenter.detachView()
        }
    }

    override fun onDismiss() {
        presenter.clearState()
    }

    /**
     * Writes the four keys onCreate reads, using the getters so the current history, draw, bet and
     * recap flag survive recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_HISTORY, getSelsaRix())
        outState.putParcelable(EXTRA_DRAW, getMineTiaDraw())
        outState.putParcelable(EXTRA_BET, getBetProxy())
        outState.putBoolean(EXTRA_IS_FROM_RECAP, isFromRecap)
    }

    /**
     * The callback is added here and removed in onStop, so it only receives state changes while
     * the screen is started. bottomSheetBehavior calls BottomSheetBehavior.from on each access,
     * which throws if the container has no such behaviour.
     */
    override fun onStart() {
        super.onStart()
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        if (isFirstStart) {
            isFirstStart = false
            presenter.hideLoading()
        } else {
            presenter.showOverlay()
        }
    }

    override fun onStop() {
        super.onStop()
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun getLogTag(): String = "HistoryDetailsActivity"

    /**
     * Reads the lateinit history, so it must not be called before onCreate assigns it.
     */
    override fun getGameType(): KNGameTypeEnum {
        return getSelsaRix().gameType
    }

    /**
     * Both arguments are ignored; the status bar always takes the ColorIds.statusBar colour.
     */
    override fun showGameType(gameType: KNGameTypeEnum, gameCategory: KNGameCategoryTypeEnum?) {
        window.statusBarColor = ContextCompat.getColor(this, ColorIds.statusBar)
    }

    /**
     * The error presenter receives topLayout as the content and the screen's error layer as the
     * place to show the error.
     */
    override fun showError(model: ErrorModel) {
        errorHandler.show(
            model = model,
            content = detailsBinding.topLayout,
            errorLayer = binding.errorLayer
        )
    }

    /**
     * Same pattern as most show* methods here: null hides the view, any other value binds it and
     * then shows it.
     */
    override fun showMessage(message: String?) {
        detailsBinding.text7.run {
            if (message == null) {
                isVisible = false
            } else {
                text = message
                isVisible = true
            }
        }
    }

    /**
     * When updateBannerModel returns null the current game model stays bound; the header details
     * are shown in every case.
     */
    override fun showModelInfo(model: BetDetailHeaderLegacyUIModel) {
        // mise à jour de la bannière
        val updatedModel = gameModel.updateBannerModel(
            bannerUri = model.banner,
            bannerLogoUri = model.logo as? ImageSource.RemoteImage,
            logoUri = model.categoryLogo
        )

        if (updatedModel != null) {
            bindGameModel(updatedModel)
        }

        headerBinding.headerComponent.showDetails(model)
    }

    override fun showModelDetail(modelDetail: BingoSummaryModel?) {
        detailsBinding.bingoSummary.run {
            if (modelDetail == null) {
                isVisible = false
            } else {
                bindModel(modelDetail)
                isVisible = true
            }
        }
    }

    /**
     * divider copies the visibility of codes, so it shows only when both the Joker+ block and the
     * codes are visible; with null details all three views are hidden.
     */
    override fun showDetailsModel(details: JokerPlusDetails?) {
        detailsBinding.jokerPlus.run {
            val divider = detailsBinding.divider
            val text8 = detailsBinding.text8
            if (details == null) {
                isVisible = false
                divider.isVisible = false
                text8.isVisible = false
            } else {
                bindRecap(details)
                isVisible = true
                divider.visibility = detailsBinding.codes.visibility
                // With a null mention, text8 is hidden.
                text8.setTextOrHide(details.mention, View.GONE)
            }
        }
    }

    /**
     * A null model hides both the label and the action button; otherwise the button is always made
     * visible, even if its label then hides itself.
     */
    override fun showFlow(model: RewatchGameSummaryModel?) {
        if (model == null) {
            detailsBinding.text5.isVisible = false
            detailsBinding.actionButton.isVisible = false
        } else {
            detailsBinding.text5.setTextOrHide(model.label, View.GONE)

            detailsBinding.actionButton.run {
                isVisible = true

                val button = model.button
                setTextOrHide(button.label, View.GONE)
                // An icon id of 0 means no icon, which clears it instead of loading a drawable.
                icon = button.icon.takeIf { it != 0 }
                    ?.let { iconId -> DrawableHelper.getDrawable(context, iconId) }

                val routing = button.routing
                // Each bind creates a new listener with a fresh AtomicLong and replaces the
                // previous one, capturing this model's routing.
                setOnClickListener(SafeClickListener(AtomicLong()) { presenter.navigateTo(routing) })
            }
        }
    }

    override fun showHelpLayers(modelHelpLayer: List<HelpLayerModel>) {
        ExplanationDialog.newInstance(modelHelpLayer)
            .show(supportFragmentManager, "explanations")
    }

    override fun showHeaderModel(model: SummaryDrawsModel?) {
        val text4 = detailsBinding.text4
        val summaryDraws = detailsBinding.summaryDraws
        if (model == null) {
            text4.isVisible = false
            summaryDraws.isVisible = false
        } else {
            summaryDraws.isVisible = true
            summaryDraws.bindModel(model)
            text4.setTextOrHide(model.mention, View.GONE)
        }
    }

    override fun setLabel(label: String?) {
        detailsBinding.text6.setTextOrHide(label, View.GONE)
    }

    /**
     * Only null hides the text; an empty string keeps the view visible with no text.
     */
    override fun setSecondaryLabel(label: String?) {
        detailsBinding.text1.run {
            text = label
            isGone = label == null
        }
    }

    /**
     * Profit present means a profitOffset top margin, otherwise 0; the same value goes to
     * topLayout and to the app bar's bottomOffsetMargin so the content and the header offset stay
     * in step.
     */
    override fun showProfit(profit: ProfitModel?) {
        headerBinding.headerComponent.bindStatus(profit, appBarCollapsed)
        val topMargin = if (profit == null) {
            0
        } else {
            resources.getDimensionPixelSize(DimenIds.profitOffset)
        }
        detailsBinding.topLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> { this.topMargin = topMargin }
        binding.appBar.bottomOffsetMargin = topMargin
    }

    override fun showTextModel(model: String?) {
        detailsBinding.status.run {
            if (model == null) {
                isGone = true
            } else {
                isVisible = true
                setLinkedMessage(model)
            }
        }
    }

    /**
     * Title and profit are bound before the visibility check, so a null model also hides both
     * through their null arguments. The grid list is hidden when the model or its grids are null;
     * an empty grid list is still shown.
     */
    override fun showSubModel(substitutes: GridDetails?) {
        val grids = substitutes?.grids
        detailsBinding.gridList.run {
            bindGridTitle(substitutes?.title)
            bindProfit(substitutes?.profit)
            if (substitutes == null || grids == null) {
                isVisible = false
            } else {
                setGrids(grids)
                isVisible = true
            }
        }
        detailsBinding.text2.setTextOrHide(
            substitutes?.description,
            View.GONE
        )
        detailsBinding.text3.setTextOrHide(
            substitutes?.details,
            View.GONE
        )
    }

    /**
     * A null or empty list hides the codes view, which in turn drives the divider's visibility in
     * showDetailsModel.
     */
    override fun showCodes(codes: List<CodesModel>?) {
        detailsBinding.codes.run {
            if (codes.isNullOrEmpty()) {
                isVisible = false
            } else {
                setCodes(codes)
                isVisible = true
            }
        }
    }

    override fun showDataModel(gamification: GamificationModel?) {
        if (gamification == null) {
            detailsBinding.gamification.isVisible = false
        } else {
            detailsBinding.gamification.run {
                bind(gamification)
                isVisible = true
            }
        }
    }

    override fun showRejectedGrid(rejectedGrid: RejectedGridModel?) {
        detailsBinding.rejectedGrid.run {
            if (rejectedGrid == null) {
                isVisible = false
            } else {
                bindModel(rejectedGrid, getGameType())
                isVisible = true
            }
        }
    }

    /**
     * With no model the play button is hidden and updateResultContainer gets null, which leaves
     * the padding as it is. updateState is optional and, when present, sets the label, loading
     * state and enabled flag.
     */
    override fun updatePlayButton(model: PlayModel?, updateState: PlayBetButtonUpdate?) {
        if (model == null) {
            binding.playButton.isVisible = false
            updateResultContainer(1, null)
        } else {
            binding.playButton.run {
                bindModel(model)
                updateState?.run {
                    buttonPlay.setLoadingState(label, loading)
                    isEnabled = !disabled
                }
                // A listener is added on each non-null bind; each one removes itself after its
                // first layout, so they do not pile up.
                viewTreeObserver.addOnGlobalLayoutListener(
                    PlayButtonLayoutListener(this, this@HistoryDetailsActivity)
                )
                isVisible = true
            }
        }
    }

    override fun showMoreInfo(modelMore: MoreInfoModel?) {
        detailsBinding.betMoreInfo.run {
            if (modelMore == null) {
                isVisible = false
            } else {
                bindMoreInfo(modelMore)
                isVisible = true
            }
        }
    }

    /**
     * Ends the screen without setting a result, unlike hideDialog which sets RESULT_OK first.
     */
    override fun hideLoader() {
        finish()
    }

    override fun getBetProxy(): KNBetProxy? = bet

    override fun onAction(action: Any) {
        presenter.onAction(action)
    }

    /**
     * The error layer switches to ready here and back to loading in onStop2.
     */
    override fun onStart2() {
        binding.errorLayer.showReady()
    }

    override fun onStop2() {
        binding.errorLayer.showLoading()
    }

    override val headerLayout: MainView get() {
        return binding.appBar.headerLayout
    }

    override fun getSelsaRix(): KNSelsaRixProxy = history

    override fun getMineTiaDraw(): KNMineTiaDrawProxy? = draw

    override fun openUrl(url: String) {
        startModule(BingoGameActivityFactory.createActivity(this, url))
    }

    override fun openUrlInApp(url: String) {
        startModule(BingoGameActivityFactory.createActivity(this, url))
    }

    override fun openLink(url: String) {
        startModule(IllikoGameActivityFactory.createActivity(this, url))
    }

    /**
     * sendMail may return no intent, in which case nothing is started.
     */
    override fun sendEmail(mail: String) {
        sendMail(mail)?.let { startActivity(it) }
    }

    override fun hideDialog() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Opens a new instance of this screen for the given history and draw, with no bet and
     * isFromRecap left false.
     */
    override fun goToMineTia(
        history: KNSelsaRixProxy,
        draw: KNMineTiaDrawProxy
    ) {
        startActivity(HistoryDetailsActivity.buildIntent(this, history, draw))
    }

    override fun goToDialer(phone: String) {
        startActivity(dialPhone(phone))
    }

    override fun goToDrawDetails(draw: KNDrawResultProxy) {
    }

    /**
     * Keno past the start date opens the bet preparation screen for the game type only, so mode
     * and replayId are not used; every other case builds the legacy replay intent with both.
     */
    override fun goToReplayRTG(mode: KNBetModeEnum, replayId: Long) {
        if (getGameType() == KNGameTypeEnum.KENO && isKeno2023EnabledUseCase.isStartDateReached()) {
            startActivity(
                BetPreparationIntents
                    .createIntent(
                        context = this,
                        gameType = getGameType().toRenroVan()
                    )
                    .toIntent()
            )
        } else {
            startModule(
                BetLegacyIntents.createReplayIntent(
                    context = this,
                    gameType = getGameType(),
                    replayId = replayId,
                    mode = mode
                )
            )
        }
    }

    /**
     * The fragment is shown under the tag "HistoryDetailsTerminated" in the activity's fragment
     * manager.
     */
    override fun goToTerminationJalvaRel(bet: KNMineTiaProxy) {
        JalvaRelTerminationDialogFragment.newInstance(this, bet)
            .show(supportFragmentManager, "HistoryDetailsTerminated")
    }

    private fun applyAppBarCollapsed(isShown: Boolean) {
        headerBinding.headerComponent.setStatusHiddenIfVisible(isShown)
    }

    /**
     * Met à jour le conteneur associé au [BottomSheetBehavior] à partir de la vue donnée.
     */
    private fun updateResultContainer(margin: Int, container: View?) {
        // A null container leaves the padding as it is; otherwise the padding of topLayout is
        // recomputed under the key margin, e.g. 1 after the play button's layout and 2 for the
        // result container.
        if (container != null) {
            container.updateBottomPadding(
                id = margin,
                container = binding.container,
                target = detailsBinding.topLayout,
                bottomMarginMap = heightCache,
                baseBottomMargin = bottomPadding
            )
        }
    }

    /**
     * bottomLayout stays visible while profit or h1 is visible and is hidden only when both are
     * gone. bindGridTitle and bindProfit both call this, so the last call sees both final states.
     */
    private fun updateGridTitleVisibility() {
        detailsBinding.run {
            val hasTitleOrProfit = profit.isVisible ||
                h1.isVisible
            bottomLayout.isGone = !hasTitleOrProfit
        }
    }

    private fun bindProfit(profit: ProfitModel?) {
        detailsBinding.profit.let {
            if (profit == null) {
                it.isGone = true
            } else {
                it.render(profit)
                it.isVisible = true
            }
        }
        updateGridTitleVisibility()
    }

    private fun bindGridTitle(title: String?) {
        detailsBinding.h1.let {
            it.setTitle(title)
            it.isGone = title == null
        }
        updateGridTitleVisibility()
    }

    /**
     * Met à jour le conteneur de résultat une fois le bouton de jeu mis en page,
     * puis se désinscrit du [ViewTreeObserver].
     */
    private class PlayButtonLayoutListener(
        private val component: PlayGameButtonComponent,
        private val activity: HistoryDetailsActivity
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Unregisters itself before updating, so the padding is computed once per bind from the
         * laid-out play button under key 1.
         */
        override fun onGlobalLayout() {
            with(component) {
                viewTreeObserver.removeOnGlobalLayoutListener(this@PlayButtonLayoutListener)
                activity.updateResultContainer(1, this)
            }
        }
    }

    /**
     * The four keys below are shared by buildIntent, onCreate and onSaveInstanceState; changing
     * one breaks restoring from the intent or the saved state.
     */
    companion object {

        private const val EXTRA_HISTORY = "fr.taltanix.apps.maitre.details.view.EXTRA_HISTORY"
        private const val EXTRA_DRAW = "fr.taltanix.apps.maitre.details.view.EXTRA_DRAW"
        private const val EXTRA_BET = "fr.taltanix.apps.maitre.details.view.EXTRA_BET"
        private const val EXTRA_IS_FROM_RECAP = "fr.taltanix.apps.maitre.details.view.EXTRA_IS_FROM_RECAP"

        /**
         * Construction de l'[Intent] d'ouverture de l'écran des détails d'une [KNMineTiaProxy]
         *
         * @param context le contexte appelant
         * @param history le [KNSelsaRixProxy] dont on souhaite connaître les détails
         * @param draw le [KNMineTiaDrawProxy] associé à la [KNSelsaRixProxy] passé en paramètre
         * @param bet le [KNBetProxy] dont on souhaite connaître les détails
         * @param isFromRecap vrai quand l'écran est ouvert depuis le récapitulatif du pari
         * @return l'[Intent]
         */
        fun buildIntent(
            context: Context,
            history: KNSelsaRixProxy,
            draw: KNMineTiaDrawProxy? = null,
            bet: KNBetProxy? = null,
            isFromRecap: Boolean = false
        ): Intent {
            // draw and bet may be null; getParcelable in onCreate then reads them back as null,
            // and a missing recap flag reads as false.
            return Intent(context, HistoryDetailsActivity::class.java).apply {
                putExtra(EXTRA_HISTORY, history)
                putExtra(EXTRA_DRAW, draw)
                putExtra(EXTRA_BET, bet)
                putExtra(EXTRA_IS_FROM_RECAP, isFromRecap)
            }
        }
    }
}
