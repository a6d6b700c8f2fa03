/*
 * Decides where an incoming Uri leads and calls the matching method on the router from the routing
 * it is given. handle tries launcher handling first, which also takes any link while the catalog
 * is unavailable. It then tries app-internal links, the privacy center URL and finally the shared
 * KN deeplink interactor, stopping at the first that takes the link and otherwise going home. For
 * KN links, a DeeplinkDelegate is attached to commonInteractor around one manageAction call; it
 * forwards each callback to the router and records that the link was handled.
 */
package deeplink

import android.net.Uri
import fr.taltanix.appfdj.common.core.data.common.KNIllikoLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.interactor.KNDeeplinkAction
import fr.taltanix.appfdj.common.core.interactor.KNDeeplinkInteractorDelegateProtocol
import fr.taltanix.appfdj.common.core.interactor.KNDeeplinkInteractorProtocol
import app.catalog.CatalogRepository
import navigation.DeeplinkInteractor
import navigation.DeeplinkRouter
import navigation.DeeplinkRouting
import flags.IsOmniChannelEnabledUseCase
import uriutil.normalize
import app.storage2.WinningUrlStore
import buildconfig.BuildConfig
import app.util5.isAddressCode
import app.util5.isAddressUploadDoc
import app.util5.isConsentMail
import app.util5.isDepot
import app.util5.isHistory
import app.util5.isIdentity
import app.util5.isLimit
import app.util5.isLimitDepot
import app.util5.isMyCard
import timber.log.Timber

/**
 * scheme is compared with launcher links and passed to every internal-link matcher.
 */
class DeeplinkHandler(
    private val commonInteractor: KNDeeplinkInteractorProtocol,
    private val pvgDataSource: WinningUrlStore,
    private val catalogRepository: CatalogRepository,
    private val scheme: String,
    private val buildConfig: BuildConfig,
    private val isJalroTraEnabledUseCase: IsOmniChannelEnabledUseCase
) : DeeplinkInteractor {

    /**
     * The first matching branch wins, so order matters: a history link goes to history even when
     * it also carries registrationRetailerId. Returns false when nothing matches, so handle tries
     * the next handler.
     */
    private fun routeInternalUri(uri: Uri, interactor: DeeplinkRouter, registrationRetailerId: String?): Boolean {
        when {
            // This path is matched only on https links to the lottery.example domain and opens
            // in a webview with "/app-webview" appended.
            uri.scheme == "https" && uri.host?.let { it == "lottery.example" || it.endsWith(".lottery.example") } == true &&
                uri.path?.contains("/mag/coulisses/transparence") == true -> interactor.goToWebview("$uri/app-webview")
            uri.isHistory(scheme) -> interactor.goToHistory()
            // When the omni-channel flag is off, the retailer id is ignored and the later matchers
            // still run. The card branch below is gated the same way.
            registrationRetailerId != null && isJalroTraEnabledUseCase.execute() -> interactor.goToRetailerDetails(registrationRetailerId)
            uri.isMyCard(scheme) && isJalroTraEnabledUseCase.execute() -> interactor.goToMyFdjCard()
            uri.isLimit(scheme) -> interactor.goToLimit()
            uri.isLimitDepot(scheme) -> interactor.goToLimitDepot()
            uri.isDepot(scheme) -> interactor.goToDepot()
            uri.isAddressCode(scheme) -> interactor.goToAddressCode()
            uri.isIdentity(scheme) -> interactor.goToIdentity()
            uri.isAddressUploadDoc(scheme) -> interactor.goToUploadDocument()
            uri.isConsentMail(scheme) -> interactor.goToConsentMail()
            else -> return false
        }
        return true
    }

    /**
     * Returns true when it took the link. A launcher link (this app's scheme with authority
     * "launcher") is always taken. Any other uri, including null, is taken only while the catalog
     * is unavailable.
     */
    private fun handleLauncherUri(uri: Uri?, interactor: DeeplinkRouter): Boolean {
        return when {
            uri != null && uri.scheme == scheme && uri.authority == "launcher" -> {
                val host = uri.getQueryParameter("url")
                when {
                    host != null && (launcherHost(host)?.endsWith(".lottery.example") == true && buildConfig.isRelease || !buildConfig.isRelease) -> interactor.goToLauncherUrl(host)
                    // A rejected or missing url opens the launcher at buildConfig.host2 while the
                    // catalog is unavailable, and goes home otherwise.
                    !catalogRepository.isAvailable -> interactor.goToLauncherUrl(buildConfig.host2)
                    else -> interactor.goToHome()
                }
                true
            }
            !catalogRepository.isAvailable -> {
                interactor.goToLauncherUri(uri)
                true
            }
            else -> false
        }
    }

    private fun launcherHost(value: String): String? {
        val parsed = Uri.parse(value)
        return if (parsed.scheme != null) parsed.host else value.takeIf { Uri.parse("https://$it").host == it }
    }

    /**
     * A plain prefix match on the normalized string; no part of the link is passed to the privacy
     * center.
     */
    private fun handlePrivacyCenter(url: String, interactor: DeeplinkRouter) = when {
        url.startsWith("https://www.lottery.example/privacycenter-app") -> {
            interactor.goToPrivacyCenter()
            true
        }
        else -> false
    }

    /**
     * A new delegate is attached for this one call and is detached afterwards even when
     * manageAction throws, because the throwable is caught. isHandled is read after detach, so
     * only callbacks made during manageAction count.
     */
    private fun handleKnDeeplink(url: String, interactor: DeeplinkRouter): Boolean {
        val delegate = DeeplinkDelegate(interactor, this@DeeplinkHandler)

        commonInteractor.attach(delegate)
        try {
            commonInteractor.manageAction(KNDeeplinkAction.KNInit(url))
        } catch (throwable: Throwable) {
            // The error is logged, not rethrown. Unless a callback already fired, the result is
            // false and handle falls back to home.
            Timber.tag("Deeplink").w("Failed to parse deeplink: %s", url)
        }
        commonInteractor.detach()
        return delegate.isHandled
    }

    /**
     * Returns at the first handler that takes the link. Every other path, including a null uri
     * that handleLauncherUri did not take, ends in goToHome.
     */
    override fun handle(uri: Uri?, routing: DeeplinkRouting) {
        val interactor = routing.router
        val registrationRetailerId = uri?.getQueryParameter("registrationRetailerId")

        when {
            handleLauncherUri(uri, interactor) -> return
            uri == null -> Unit
            routeInternalUri(uri, interactor, registrationRetailerId) -> return
            else -> {
                // Normalized once, so the privacy prefix check and the KN interactor see the same
                // string.
                val url = uri.normalize().toString()
                if (handlePrivacyCenter(url, interactor) || handleKnDeeplink(url, interactor)) return
            }
        }
        interactor.goToHome()
    }

    /**
     * True only for links that carry registrationRetailerId, whatever their scheme or path.
     */
    override fun canHandle(uri: Uri?): Boolean = uri?.getQueryParameter("registrationRetailerId") != null

    /**
     * Each callback forwards to the router and then marks the link as handled. goToPlayIlliko
     * passes on only the url, and the isFromWidget flags are not forwarded.
     */
    private class DeeplinkDelegate(
        private val interactor: DeeplinkRouter,
        private val deeplinkHandler: DeeplinkHandler
    ) : KNDeeplinkInteractorDelegateProtocol {
        /**
         * Starts false and turns true once any callback runs; only the delegate can set it.
         */
        var isHandled = false
            private set

        override fun goToAuthentication() {
            interactor.goToAuthentication()
            isHandled = true
        }

        override fun goToBAV() {
            interactor.goToBAV()
            isHandled = true
        }

        override fun goToCredit() {
            interactor.goToCredit()
            isHandled = true
        }

        override fun goToExternalApp(deeplink: String, storeUrl: String) {
            interactor.goToExternalApp(deeplink, storeUrl)
            isHandled = true
        }

        override fun goToExternalUrl(url: String) {
            interactor.goToExternalUrl(url)
            isHandled = true
        }

        override fun goToFavorites() {
            interactor.goToFavorites()
            isHandled = true
        }

        override fun goToGamePresentation(gameType: KNGameTypeEnum, gameCode: String, offerCode: String, provider: String) {
            interactor.goToGamePresentation(gameType, gameCode, offerCode, provider)
            isHandled = true
        }

        override fun goToHistory() {
            interactor.goToHistory()
            isHandled = true
        }

        override fun goToHome(isFromWidget: Boolean) {
            interactor.goToHome()
            isHandled = true
        }

        override fun goToMySpace() {
            interactor.goToMySpace()
            isHandled = true
        }

        override fun goToPassVirementGagnant(url: String) {
            // The url is stored before the router call, so it is already available when the page
            // opens.
            deeplinkHandler.pvgDataSource.setWinningUrl(url)
            interactor.goToPassVirementGagnant(url)
            isHandled = true
        }

        override fun goToPlay(gameType: KNGameTypeEnum, mode: KNBetModeEnum, drawMask: Int?, preference: KNBetPreferenceEnum) {
            interactor.goToPlay(gameType, mode, drawMask, preference)
            isHandled = true
        }

        override fun goToPlayBingo(gameType: KNGameTypeEnum, gameID: String, url: String) {
            interactor.goToPlayBingo(gameType, gameID, url)
            isHandled = true
        }

        override fun goToPlayBingoLobby() {
            interactor.goToPlayBingoLobby()
            isHandled = true
        }

        override fun goToPlayCatalogLobby() {
            interactor.goToPlayCatalogLobby()
            isHandled = true
        }

        override fun goToPlayIlliko(gameType: KNGameTypeEnum, gameCode: String, offerCode: String, provider: String, url: String) {
            interactor.goToPlayIllikoUrl(url)
            isHandled = true
        }

        override fun goToPlayIllikoLobby(id: KNIllikoLobbyIdEnum) {
            interactor.goToPlayIllikoLobby(id)
            isHandled = true
        }

        override fun goToPlayPack(id: String) {
            interactor.goToPlayPack(id)
            isHandled = true
        }

        override fun goToPlayPackLobby() {
            interactor.goToPlayPackLobby()
            isHandled = true
        }

        override fun goToPrivacyCenter() {
            interactor.goToPrivacyCenter()
            isHandled = true
        }

        override fun goToReceipts() {
            interactor.goToReceipts()
            isHandled = true
        }

        override fun goToResultDetails(gameType: KNGameTypeEnum, gameEid: Long, isFromWidget: Boolean) {
            interactor.goToResultDetails(gameType, gameEid)
            isHandled = true
        }

        override fun goToResults() {
            interactor.goToResults()
            isHandled = true
        }

        override fun goToRetail() {
            interactor.goToRetail()
            isHandled = true
        }

        override fun goToScan() {
            interactor.goToScan()
            isHandled = true
        }

        override fun goToSettings() {
            interactor.goToSettings()
            isHandled = true
        }

        override fun goToStatistics() {
            interactor.goToStatistics()
            isHandled = true
        }

        override fun goToMivaTor(gameType: KNGameTypeEnum) {
            interactor.goToMivaTor(gameType)
            isHandled = true
        }

        override fun goToSubscription() {
            interactor.goToSubscription()
            isHandled = true
        }

        override fun goToVouchers() {
            interactor.goToVouchers()
            isHandled = true
        }

        override fun goToWebview(url: String) {
            interactor.goToWebview(url)
            isHandled = true
        }
    }

    companion object
}
