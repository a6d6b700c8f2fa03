/*
 * Turns a raw deeplink into exactly one navigation call on the UI delegate. manageAction sends the
 * KNInit action to init, which asks the injected deeplink worker to map the deeplink into a
 * KNDeeplinkProxy result. On success, the proxy's subtype picks one goTo method and passes on that
 * proxy's fields. On failure, the error is logged and the home screen opens instead. Each call
 * reads the delegate through get(), so if the delegate or what get() returns is null, nothing
 * happens.
 */
package fr.taltanix.appfdj.common.core.interactor

import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.deeplink.KNDeeplinkWorkerProtocol
import org.kodein.di.instance

class KNDeeplinkInteractor(
    diProxyWrapper: KNDIProxyWrapper
) : KNAbstractUIInteractor<KNDeeplinkAction, KNDeeplinkInteractorDelegateProtocol>(diProxyWrapper),
    KNDeeplinkInteractorProtocol {

    /**
     * Kodein resolves this property from the container the first time it is read, not when the
     * interactor is built.
     */
    private val deeplinkWorker: KNDeeplinkWorkerProtocol by di.instance()

    /**
     * Used as the log tag when mapping fails.
     */
    override val tag: String = "KNDeeplinkInteractor"

    /**
     * KNInit is the only action handled here.
     */
    override fun manageAction(action: KNDeeplinkAction) {
        when (action) {
            is KNDeeplinkAction.KNInit -> init(action)
        }
    }

    private fun init(action: KNDeeplinkAction.KNInit) {
        // The worker reports success or failure through KNResult, so a deeplink that cannot be
        // mapped never throws out of this method.
        when (val result = deeplinkWorker.toDeeplinkProxy(action.deeplink)) {
            is KNResult.KNSuccess -> {
                // Each proxy subtype maps to one delegate method. For example, a
                // KNResultDetailsProxy forwards its gameType, gameEid and isFromWidget to
                // goToResultDetails.
                when (val proxy = result.value) {
                    is KNDeeplinkProxy.KNHomeProxy ->
                        delegate?.get()?.goToHome(proxy.isFromWidget)
                    is KNDeeplinkProxy.KNResultsProxy ->
                        delegate?.get()?.goToResults()
                    is KNDeeplinkProxy.KNResultDetailsProxy ->
                        delegate?.get()?.goToResultDetails(proxy.gameType, proxy.gameEid, proxy.isFromWidget)
                    is KNDeeplinkProxy.KNFavoritesProxy ->
                        delegate?.get()?.goToFavorites()
                    is KNDeeplinkProxy.KNReceiptsProxy ->
                        delegate?.get()?.goToReceipts()
                    is KNDeeplinkProxy.KNVouchersProxy ->
                        delegate?.get()?.goToVouchers()
                    is KNDeeplinkProxy.KNScanProxy ->
                        delegate?.get()?.goToScan()
                    is KNDeeplinkProxy.KNRetailProxy ->
                        delegate?.get()?.goToRetail()
                    is KNDeeplinkProxy.KNSubscriptionProxy ->
                        delegate?.get()?.goToSubscription()
                    is KNDeeplinkProxy.KNHistoryProxy ->
                        delegate?.get()?.goToHistory()
                    is KNDeeplinkProxy.KNMySpaceProxy ->
                        delegate?.get()?.goToMySpace()
                    is KNDeeplinkProxy.KNWebviewProxy ->
                        delegate?.get()?.goToWebview(proxy.url)
                    is KNDeeplinkProxy.KNPassVirementGagnantProxy ->
                        delegate?.get()?.goToPassVirementGagnant(proxy.url)
                    is KNDeeplinkProxy.KNExternalUrlProxy ->
                        delegate?.get()?.goToExternalUrl(proxy.url)
                    is KNDeeplinkProxy.KNSettingsProxy ->
                        delegate?.get()?.goToSettings()
                    is KNDeeplinkProxy.KNAuthenticationProxy ->
                        delegate?.get()?.goToAuthentication()
                    is KNDeeplinkProxy.KNPlayProxy ->
                        delegate?.get()?.goToPlay(proxy.gameType, proxy.mode, proxy.drawMask, proxy.preference)
                    is KNDeeplinkProxy.KNPlayCatalogLobbyProxy ->
                        delegate?.get()?.goToPlayCatalogLobby()
                    is KNDeeplinkProxy.KNPlayIllikoLobbyProxy ->
                        delegate?.get()?.goToPlayIllikoLobby(proxy.id)
                    is KNDeeplinkProxy.KNPlayBingoLobbyProxy ->
                        delegate?.get()?.goToPlayBingoLobby()
                    is KNDeeplinkProxy.KNPlayIllikoProxy ->
                        delegate?.get()?.goToPlayIlliko(proxy.gameType, proxy.gameCode, proxy.offerCode, proxy.provider, proxy.url)
                    is KNDeeplinkProxy.KNPlayBingoProxy ->
                        delegate?.get()?.goToPlayBingo(proxy.gameType, proxy.gameID, proxy.url)
                    is KNDeeplinkProxy.KNDaldeRelProxy ->
                        delegate?.get()?.goToGamePresentation(proxy.gameType, proxy.gameCode, proxy.offerCode, proxy.provider)
                    is KNDeeplinkProxy.KNExternalApp ->
                        delegate?.get()?.goToExternalApp(proxy.deeplink, proxy.store)
                    // These branches have no is check, so they match by equality against proxy
                    // values that carry no data.
                    KNDeeplinkProxy.KNBAVProxy -> delegate?.get()?.goToBAV()
                    KNDeeplinkProxy.KNPrivacyCenterProxy -> delegate?.get()?.goToPrivacyCenter()
                    KNDeeplinkProxy.KNStatisticsProxy -> delegate?.get()?.goToStatistics()
                    is KNDeeplinkProxy.KNMivaTorProxy -> delegate?.get()?.goToMivaTor(proxy.gameType)
                    is KNDeeplinkProxy.KNPlayPackProxy -> delegate?.get()?.goToPlayPack(proxy.id)
                    // Like the branches above, this one and the next match by equality rather than
                    // by type.
                    KNDeeplinkProxy.KNPlayPackLobbyProxy -> delegate?.get()?.goToPlayPackLobby()
                    KNDeeplinkProxy.KNCreditProxy -> delegate?.get()?.goToCredit()
                }
            }
            is KNResult.KNFailure -> {
                // The message means "error while mapping a deeplink" and is logged with the
                // failure's error.
                logger.logError(tag, "erreur lors du mapping d'un deeplink", result.error)
                // Falls back to the home screen, with isFromWidget left at its default of false.
                delegate?.get()?.goToHome()
            }
        }
    }
}
