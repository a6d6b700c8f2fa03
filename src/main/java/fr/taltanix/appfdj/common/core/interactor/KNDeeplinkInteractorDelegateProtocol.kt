/*
 * Lists the navigation targets that the deeplink interactor can ask its UI delegate to open, one
 * method per screen or flow. Each implementation receives the values already pulled out of the
 * mapped deeplink proxy.
 */
package fr.taltanix.appfdj.common.core.interactor

import fr.taltanix.appfdj.common.core.data.common.KNIllikoLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

interface KNDeeplinkInteractorDelegateProtocol {
    /**
     * The default of false is used by the interactor's failure fallback, which calls this with no
     * argument.
     */
    fun goToHome(isFromWidget: Boolean = false)
    fun goToResults()
    fun goToResultDetails(gameType: KNGameTypeEnum, gameEid: Long, isFromWidget: Boolean)
    fun goToFavorites()
    fun goToReceipts()
    fun goToVouchers()
    fun goToScan()
    fun goToRetail()
    fun goToSubscription()
    fun goToHistory()
    fun goToMySpace()
    fun goToWebview(url: String)
    fun goToPassVirementGagnant(url: String)
    fun goToExternalUrl(url: String)
    fun goToSettings()
    fun goToAuthentication()
    /**
     * drawMask is nullable and is passed through unchanged from the play proxy.
     */
    fun goToPlay(gameType: KNGameTypeEnum, mode: KNBetModeEnum, drawMask: Int?, preference: KNBetPreferenceEnum)
    fun goToPlayCatalogLobby()
    fun goToPlayIllikoLobby(id: KNIllikoLobbyIdEnum)
    fun goToPlayBingoLobby()
    fun goToPlayIlliko(gameType: KNGameTypeEnum, gameCode: String, offerCode: String, provider: String, url: String)
    fun goToPlayBingo(gameType: KNGameTypeEnum, gameID: String, url: String)
    fun goToGamePresentation(gameType: KNGameTypeEnum, gameCode: String, offerCode: String, provider: String)
    /**
     * storeUrl receives the proxy's store value.
     */
    fun goToExternalApp(deeplink: String, storeUrl: String)
    fun goToBAV()
    fun goToPrivacyCenter()
    fun goToStatistics()
    fun goToMivaTor(gameType: KNGameTypeEnum)
    fun goToPlayPack(id: String)
    fun goToPlayPackLobby()
    fun goToCredit()
}
