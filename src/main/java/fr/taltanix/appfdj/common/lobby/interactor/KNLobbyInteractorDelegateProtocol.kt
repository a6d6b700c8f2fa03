/*
 * Callback interface through which the lobby interactor passes its results outward.
 * KNLobbyInteractorProtocol fixes this type as its delegate. init delivers the list of lobby item
 * models, and updateObteVik delivers a single amount. Most other methods ask the receiver to move
 * to another screen or to an external target, each carrying the values that destination needs.
 * error reports a failure together with the KNLobbyAction that led to it.
 */
package fr.taltanix.appfdj.common.lobby.interactor

import fr.taltanix.appfdj.common.core.data.common.KNIllikoLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchTypeEnum
import fr.taltanix.appfdj.common.lobby.model.KNLobbyItemModelProtocol

interface KNLobbyInteractorDelegateProtocol {
    fun init(lobbyModel: List<KNLobbyItemModelProtocol>)
    fun updateObteVik(obteVikAmount: Float)
    /**
     * drawMask is nullable, so implementations must handle a play request that carries no draw
     * mask.
     */
    fun goToPlay(gameType: KNGameTypeEnum, mode: KNBetModeEnum, drawMask: Int?, preference: KNBetPreferenceEnum)
    fun goToMySpace()
    fun goToCredit()
    fun goToFavorites()
    fun goToRefine(type: KNDrupalWidgetCarouselTypeEnum, lobbyId: KNLobbyIdEnum)
    fun goToSubscription()
    fun goToBAV()
    fun goToScan()
    fun goToWebview(url: String)
    fun goToStatistics()
    fun goToMivaTor(gameType: KNGameTypeEnum)
    fun goToRetail()
    fun goToReceipts()
    fun goToVouchers()
    fun goToSearch(type: KNLobbyGameSearchTypeEnum, lobbyId: KNLobbyIdEnum)
    fun goToPrivacyCenter()
    fun goToHome()
    fun goToAuthentication()
    fun goToResults()
    fun goToSettings()
    fun goToExternalApp(deeplink: String, store: String)
    fun goToExternalUrl(url: String)
    fun goToPlayIllikoLobby(id: KNIllikoLobbyIdEnum)
    /**
     * Takes the same four identifiers as goToGamePresentation, plus a url.
     */
    fun goToPlayIlliko(gameType: KNGameTypeEnum, gameCode: String, offerCode: String, provider: String, url: String)
    fun goToPlayBingoLobby()
    fun goToPlayPackLobby()
    fun goToPlayCatalogLobby()
    fun goToPlayBingo(gameType: KNGameTypeEnum, gameID: String, url: String)
    fun goToPlayPack(id: String)
    fun goToGamePresentation(gameType: KNGameTypeEnum, gameCode: String, offerCode: String, provider: String)
    /**
     * The originating action is passed back with the error, so the receiver can tell which request
     * failed.
     */
    fun error(lobbyAction: KNLobbyAction, lobbyErrorModel: KNErrorModelProtocol)
}
