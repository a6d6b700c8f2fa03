package presenter

import android.os.Parcelable
import app.solritra.ActionView
import app.solritra.BetNavigationView
import app.bet.mapper3.toPlayBetButtonUpdate
import app.bet.mapper3.toPlayBetButtonUpdateWithState
import app.help.HelpLayerMapper
import app.mapper.toErrorModel
import app.mapper.toPlayModel
import app.mapper.toProfitModel
import app.ui.binding.BasePresenter
import app.ui.common.ValueHolder
import auth.AuthManager
import bets.mapper.toMoreInfoModel
import bets.mapper.toCodesModels
import bets.mapper.toDetailsModel
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaAction
import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaDeepInteractor
import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaInteractor
import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaInteractorDelegateProtocol
import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaInteractorProtocol
import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaModelUpdateEnum
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaModelProtocol
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaDrawProxy
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.core.data.common.KNValidationStateEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol
import fr.taltanix.appfdj.common.di.KNDIModuleProtocol
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import minetia.toHeaderModel
import minetia.toDrawsSummaryModel
import minetia.toGamificationModel
import minetia.toGridsModel
import minetia.toBingoProfitSummaryModel
import minetia.toRejectedGridsModel
import minetia.toRewatchGameSummaryModel

class MineTiaPresenter(
    private val diModuleProtocol: KNDIModuleProtocol,
    private val authManager: AuthManager,
    private val coroutineScope: CoroutineScope,
    private val dispatcherProvider: CoroutineDispatchers
) : BasePresenter<BetNavigationView>(),
    ActionView,
    KNMineTiaInteractorDelegateProtocol {

    /**
     * Every forwarding method needs attachView to have run first. Reading these before assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var interactor: KNMineTiaInteractorProtocol
    private lateinit var gameType: KNGameTypeEnum

    /** Latest update coroutine, so that updates reach the view in the order they were issued. */
    private var lastUpdateJob: Job? = null

    /** * Forwards the given [action] to the interactor
     *
     * @param action sent action
     */
    override fun onAction(action: Any) {
        // Only KNMineTiaAction is accepted here; any other type throws ClassCastException.
        interactor.manageAction(action as KNMineTiaAction)
    }

    /**
     * Forwards [data] as an action to the interactor
     *
     * @param data the action to perform
     */
    override fun showData(data: Parcelable) {
        // The Parcelable must be a KNMineTiaAction, otherwise the cast throws
        // ClassCastException.
        interactor.manageAction(data as KNMineTiaAction)
    }

    /**
     * Opens the bet details of the given draw
     *
     * @param proxy the draw
     */
    override fun showProxy(proxy: Any) {
        // The proxy must be a KNMineTiaDrawProxy, otherwise the cast throws ClassCastException.
        interactor.manageAction(
            KNMineTiaAction.KNRouting.KNMineTia(
                proxy as KNMineTiaDrawProxy
            )
        )
    }

    /** Closes the draw details */
    override fun showContent() {
        interactor.manageAction(
            KNMineTiaAction.KNRouting.KNCloseDrawDetails
        )
    }

    /** Opens the draw details */
    override fun showEmpty() {
        interactor.manageAction(
            KNMineTiaAction.KNRouting.KNOpenDrawDetails
        )
    }

    /**
     * Retries the action held by the error model
     *
     * @param model the error model
     */
    override fun showError(model: ErrorModel) {

        // Without retry data nothing happens, and the view is not stopped either.
        val parcelable = model.retryData ?: return
        // For a High error the view is stopped before the action is retried.
        if (model is ErrorModel.High) view?.onStop2()

        // The retry data must be a KNMineTiaAction, otherwise the cast throws
        // ClassCastException.
        val action = parcelable as KNMineTiaAction
        interactor.manageAction(action)

    }

    /**
     * Opens the help layer for the given explanation
     *
     * @param data the explanation
     */
    override fun showResult(data: Any) {
        // The data must be a KNBetExplanationEnum, otherwise the cast throws ClassCastException.
        interactor.manageAction(
            KNMineTiaAction.KNRouting.KNOpenHelpLayer(
                data as KNBetExplanationEnum
            )
        )
    }

    /** Initializes the interactor with the view's bet, if any, and sends a screen view */
    override fun hideLoading() {
        // The view is stopped before the interactor is initialized.
        view?.onStop2()
        val betProxy = view?.getBetProxy()
        // A bet supplied by the view takes priority over a plain KNInit. Exactly one of the two
        // init actions is sent, always before the screen view.
        if (betProxy != null) interactor.manageAction(KNMineTiaAction.KNInitWithBet(betProxy))
        else interactor.manageAction(KNMineTiaAction.KNInit)
        interactor.manageAction(KNMineTiaAction.KNScreenView)
    }

    /**
     * Notifies the view that the help layers will be shown
     *
     * @param mineTiaExplanation list of ExplanationModel to display in help layer
     */
    override fun displayHelpLayer(mineTiaExplanation: List<KNExplanationModel>) =
        view?.showHelpLayers(
            HelpLayerMapper.toHelpLayerModels(
                mineTiaExplanation, view!!.getSelsaRix().gameType
            )
        ) ?: Unit

    /** Edits the bet and sends a screen view */
    override fun showOverlay() {
        // The edit action is sent before the screen view, so the screen view follows the edit.
        interactor.manageAction(KNMineTiaAction.KNEdit)
        interactor.manageAction(KNMineTiaAction.KNScreenView)
    }

    /** Routes to the customer service contact */
    override fun dismissOverlay() {
        interactor.manageAction(KNMineTiaAction.KNRouting.KNContactServiceClient)
    }

    /**
     * Display Error in view
     * @param mineTiaAction last action before error occurred
     * @param mineTiaErrorModel error model, hold message and title to display
     */
    override fun error(
        mineTiaAction: KNMineTiaAction,
        mineTiaErrorModel: KNErrorModelProtocol
    ) {
        val model = mineTiaErrorModel.toErrorModel(mineTiaAction)
        view?.showError(model)
    }

    /** Dismisses the view's dialog */
    override fun exit() {
        view?.hideDialog()
    }

    /** Forwards a routing action to the interactor
     * @param routing the routing action
     */
    override fun navigateTo(routing: Parcelable) {
        // The routing Parcelable must be a KNMineTiaAction, otherwise the cast throws
        // ClassCastException.
        interactor.manageAction(routing as KNMineTiaAction)
    }

    /**
     * Update view with the given [mineTiaAction], [mineTiaModel] and [mineTiaUpdates]
     * @param mineTiaAction action that has been performed
     * @param mineTiaModel model to display in view
     * @param mineTiaUpdates updates to perform on the view
     */
    override fun update(
        mineTiaAction: KNMineTiaAction,
        mineTiaModel: KNMineTiaModelProtocol,
        mineTiaUpdates: List<KNMineTiaModelUpdateEnum>
    ) {

        // Mapping runs on the IO dispatcher and only the view calls switch to the main dispatcher.
        // The work is launched and not awaited, so this method returns before the view changes,
        // and each call to update starts its own coroutine.
        val previousUpdateJob = lastUpdateJob
        lastUpdateJob = coroutineScope.launch(dispatcherProvider.ioDispatcher) {

            val mineTiaState = mineTiaModel.mineTiaState
            val mineTiaType = mineTiaModel.mineTiaType

            // Each value is mapped only when its update is requested
            val headerMapped = if (mineTiaUpdates.contains(KNMineTiaModelUpdateEnum.HEADER))
                // A null holder means the section was not requested and its view call is skipped.
                // A holder whose value is null was requested, and that null still reaches the
                // view.
                ValueHolder(
                    mineTiaModel.mineTiaHeader.toHeaderModel(
                        mineTiaState, mineTiaType, gameType
                    )
                )
            else null

            val warningMention = if (mineTiaUpdates.contains(KNMineTiaModelUpdateEnum.WARNING_MENTION))
                ValueHolder(
                    mineTiaModel.warningMention
                )
            else null

            val drawsSummary = if (mineTiaUpdates.contains(KNMineTiaModelUpdateEnum.DRAWS_SUMMARY))
                ValueHolder(
                    mineTiaModel.mineTiaDrawsSummary?.let {
                        it.toDrawsSummaryModel()
                    }
                )
            else null

            val title = if (mineTiaUpdates.contains(KNMineTiaModelUpdateEnum.TITLE))
                ValueHolder(
                    mineTiaModel.mineTiaTitle
                )
            else null

            val rewatchGameSummary = if (mineTiaUpdates.contains(KNMineTiaModelUpdateEnum.REWATCH_DRAW))
                ValueHolder(
                    mineTiaModel.mineTiaRewatch?.let {
                        it.toRewatchGameSummaryModel()
                    }
                )
            else null

            val profit = if (mineTiaUpdates.contains(KNMineTiaModelUpdateEnum.PROFITS))
                ValueHolder(
                    mineTiaModel.mineTiaProfit?.toProfitModel()
                )
            else null

            val grids = if (mineTiaUpdates.contains(KNMineTiaModelUpdateEnum.GRIDS))
                ValueHolder(
                    mineTiaModel.mineTiaGrids?.let {
                        it.toGridsModel()
                    }
                )
            else null

            val rejectedGrids = if (mineTiaUpdates.contains(KNMineTiaModelUpdateEnum.REJECTED_GRIDS))
                ValueHolder(
                    mineTiaModel.mineTiaRejectedGrids?.let {
                        it.toRejectedGridsModel()
                    }
                )
            else null

            val codes = if (mineTiaUpdates.contains(KNMineTiaModelUpdateEnum.CODES))
                ValueHolder(
                    mineTiaModel.toCodesModels()
                )
            else null

            val jokerPlus = if (mineTiaUpdates.contains(KNMineTiaModelUpdateEnum.JOKER_PLUS))
                ValueHolder(
                    mineTiaModel.mineTiaJokerPlus?.toDetailsModel()
                )
            else null

            val betsInfo = if (mineTiaUpdates.contains(KNMineTiaModelUpdateEnum.BETS_INFO_SUMMARY))
                ValueHolder(
                    mineTiaModel.mineTiaBetsInfoSummary?.let { it.toMoreInfoModel() }
                )
            else null

            val legalMentions = if (mineTiaUpdates.contains(KNMineTiaModelUpdateEnum.LEGAL_MENTION))
                ValueHolder(
                    mineTiaModel.mineTiaMention
                )
            else null

            val playModel = if (mineTiaUpdates.contains(KNMineTiaModelUpdateEnum.PLAY))
                ValueHolder(
                    mineTiaModel.mineTiaPlay?.let { it.toPlayModel(mineTiaType) }
                )
            else null

            // When the play launch is LOADING, the button is mapped with its state; otherwise it
            // uses the plain mapping. Either way it is null unless PLAY is requested, and then it
            // is used only together with playModel.
            val playButtonModel = when {
                mineTiaModel.mineTiaPlay
                    ?.playSummaryLaunch
                    ?.validationLabelState == KNValidationStateEnum.LOADING -> {

                    if (mineTiaUpdates.contains(KNMineTiaModelUpdateEnum.PLAY)) {
                        val playSummaryModel = mineTiaModel.mineTiaPlay
                            ?.playSummaryLaunch
                        ValueHolder(playSummaryModel?.toPlayBetButtonUpdateWithState())
                    } else {
                        null
                    }
                }
                else -> {
                    if (mineTiaUpdates.contains(KNMineTiaModelUpdateEnum.PLAY)) {
                        val playSummaryModel =
                            mineTiaModel.mineTiaPlay
                                ?.playSummaryLaunch
                        ValueHolder(playSummaryModel?.toPlayBetButtonUpdate())
                    } else {
                        null
                    }
                }
            }

            val bingoSummary = if (mineTiaUpdates.contains(KNMineTiaModelUpdateEnum.BINGO_PROFITS_SUMMARY))
                ValueHolder(
                    mineTiaModel.mineTiaBingoProfitSummary?.let { it.toBingoProfitSummaryModel() }
                )
            else null

            val status = if (mineTiaUpdates.contains(KNMineTiaModelUpdateEnum.STATUS))
                ValueHolder(
                    mineTiaModel.mineTiaStatus?.betStatusMessage
                )
            else null

            val gamification = if (mineTiaUpdates.contains(KNMineTiaModelUpdateEnum.GAMIFICATION))
                ValueHolder(
                    mineTiaModel.mineTiaGamification?.let { it.toGamificationModel() }
                )
            else null

            previousUpdateJob?.join()
            withContext(dispatcherProvider.mainDispatcher) {
                // If the view detached while mapping ran on IO, nothing is shown. The view
                // leaves its loading state first, then each requested section is pushed in this fixed order.
                view?.let {

                    it.onStart2()
                    headerMapped?.let {
                        view?.showModelInfo(it.value)
                    }

                    warningMention?.let {
                        view?.showMessage(it.value)
                    }

                    title?.let {
                        view?.setLabel(it.value)
                    }

                    profit?.let {
                        view?.showProfit(it.value)
                    }

                    status?.let {
                        view?.showTextModel(it.value)
                    }

                    grids?.let {
                        view?.showSubModel(it.value)
                    }

                    rejectedGrids?.let {
                        view?.showRejectedGrid(it.value)
                    }

                    codes?.let {
                        view?.showCodes(it.value)
                    }

                    drawsSummary?.let {
                        view?.showHeaderModel(it.value)
                    }

                    jokerPlus?.let {
                        view?.showDetailsModel(it.value)
                    }

                    betsInfo?.let {
                        view?.showMoreInfo(it.value)
                    }

                    bingoSummary?.let {
                        view?.showModelDetail(it.value)
                    }

                    legalMentions?.let {
                        view?.setSecondaryLabel(it.value)
                    }

                    playModel?.let {
                        view?.updatePlayButton(it.value, playButtonModel?.value)
                    }

                    rewatchGameSummary?.let {
                        view?.showFlow(it.value)
                    }

                    gamification?.let {
                        view?.showDataModel(it.value)
                    }

                    // This runs on every update, whatever sections were requested. It uses the
                    // game type read from the view at this moment, not the cached gameType.
                    view?.showGameType(
                        view!!.getSelsaRix().gameType,
                        mineTiaModel.mineTiaGameCategory
                    )
                }
            }
        }
    }

    /** Opens the bet details of the given [history] and [draw] */
    override fun goToMineTia(history: KNSelsaRixProxy, draw: KNMineTiaDrawProxy) {
        view?.goToMineTia(history, draw)
    }

    /** Opens the dialer with the given [phone] */
    override fun goToDialer(phone: String) {
        view?.goToDialer(phone)
    }

    /** Opens the details of the given [draw] */
    override fun goToDrawDetails(draw: KNDrawResultProxy) {
        view?.goToDrawDetails(draw)
    }

    override fun goToEmail(mail: String) {
        view?.sendEmail(mail)
    }

    /** Opens the bingo replay with the given [url] */
    override fun goToReplayBingo(url: String, gameID: String) {
        view?.openUrlInApp(url)
    }

    /** Opens the illiko replay with the given [url] */
    override fun goToReplayIlliko(
        url: String,
        gameCode: String,
        offerCode: String,
        provider: String
    ) {
        view?.openLink(url)
    }

    /** Run the replay RTG action with the given [id] */
    override fun goToReplayRTG(mode: KNBetModeEnum, id: Long) {
        view?.goToReplayRTG(mode, id)
    }

    /** Opens the bingo rewatch with the given [url] */
    override fun goToRewatchBingo(url: String, wagerID: String) {
        view?.openUrl(url)
    }

    /** Opens the Abo Plus termination for the given [bet] */
    override fun goToTerminationJalvaRel(bet: KNMineTiaProxy) {
        view?.goToTerminationJalvaRel(bet)
    }

    /** Notify the delegate the interactor has set an initial state */
    override fun init(
        mineTiaAction: KNMineTiaAction,
        mineTiaModel: KNMineTiaModelProtocol,
        mineTiaUpdates: List<KNMineTiaModelUpdateEnum>
    ) {
        // The initial state goes through the same path as later updates, so it is also mapped on
        // IO and shown asynchronously.
        update(mineTiaAction, mineTiaModel, mineTiaUpdates)
    }

    override fun detachView() {
        // The view is detached from the presenter first, then the interactor is detached from this
        // delegate.
        super.detachView()
        interactor.detach()
    }

    override fun attachView(view: BetNavigationView) {
        super.attachView(view)
        // A view that carries a draw gets the deep interactor for that draw. Otherwise the plain
        // interactor is built from the bet summary alone. A new interactor is created on each
        // attach.
        interactor = view.getMineTiaDraw()?.let { KNMineTiaDeepInteractor(diModuleProtocol.get(), view.getSelsaRix(), it) }
            ?: KNMineTiaInteractor(diModuleProtocol.get(), view.getSelsaRix())
        // This is set before attach(this), so an update triggered during attach can read the
        // lateinit gameType without throwing.
        gameType =  view.getSelsaRix().gameType
        // Registering as delegate comes last, so interactor callbacks reach a presenter whose
        // view, interactor and gameType are already set.
        interactor.attach(this)
    }

    /**
     * Clears the session and notifies the view.
     */
    override fun logout() {
        // The session is cleared before the view is told to hide its loader.
        authManager.clearSession()
        view?.hideLoader()
    }

    /** Add the selected grid to the favorite list */
    override fun showState(data: Any) {
        // The data must be a KNBetGridProxy, otherwise the cast throws ClassCastException.
        interactor.manageAction(KNMineTiaAction.KNGridAction.KNFavorite(data as KNBetGridProxy))
    }

    /** Sends a screen view action */
    override fun clearState() {
        interactor.manageAction(KNMineTiaAction.KNScreenView)
    }

}
