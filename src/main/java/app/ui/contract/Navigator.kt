/*
 * Contract for moving to the app's screens and to outside destinations. Each method names one
 * target, returns nothing and takes only the ids, codes, enums or URLs that target needs.
 */
package app.ui.contract

import fr.taltanix.appfdj.common.core.data.common.KNIllikoLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

interface Navigator {
    fun goBack()
    fun goToDeposit()
    fun goToRegistration()
    fun goToBackToHome()
    fun goToFalcon(falconName: String)
    /**
     * openUrl, goToExternalUrl, goToWebPage and goToInternalUrl each take only a URL string, and
     * nothing in this contract tells their handling apart.
     */
    fun openUrl(url: String)
    fun goToAuthentication()
    fun goToBAV()
    fun goToCredit()
    fun goToExternalUrl(url: String)
    fun goToFavorites()
    /**
     * gameCode, offerCode and provider must all be given.
     */
    fun goToGamePresentation(gameType: KNGameTypeEnum, gameCode: String, offerCode: String, provider: String)
    fun goToHistory()
    /**
     * Separate from goToBackToHome, though neither takes arguments.
     */
    fun goToHome()
    fun goToMySpace()
    /**
     * drawMask is optional, while mode and preference are required.
     */
    fun goToPlay(gameType: KNGameTypeEnum, mode: KNBetModeEnum, drawMask: Int?, preference: KNBetPreferenceEnum)
    fun goToPlayBingo(gameType: KNGameTypeEnum, gameId: String, url: String)
    fun goToPlayBingoLobby()
    /**
     * Chooses the lobby by enum, while goToPlayPack selects by a String id.
     */
    fun goToPlayIllikoLobby(id: KNIllikoLobbyIdEnum)
    fun goToPlayPack(id: String)
    fun goToPlayPackLobby()
    fun goToPrivacyCenter()
    fun goToReceipts()
    fun goToResults()
    fun goToRetail()
    fun goToScan()
    fun goToSettings()
    fun goToStatistics()
    fun goToMivaTor(gameType: KNGameTypeEnum)
    fun goToSubscription()
    fun goToVouchers()
    /**
     * Identifies a game by type plus a Long id, unlike the string codes of goToGamePresentation.
     */
    fun goToGame(gameType: KNGameTypeEnum, gameEid: Long)
    fun goToHelp()
    fun goToTrustedContact()
    fun goToAccount()
    fun goToLoginHelp()
    fun goToNotifications()
    /**
     * Takes a fallback URL in addition to the deeplink.
     */
    fun openDeeplink(deeplink: String, fallbackUrl: String)
    fun goToRetailerDetails(retailerId: String)
    fun goToMoreGames()
    fun goToWebPage(url: String)
    fun goToInternalUrl(url: String)
}
