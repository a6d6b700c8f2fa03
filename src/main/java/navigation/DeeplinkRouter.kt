package navigation

import android.net.Uri
import app.ui.contract.Navigator
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * The destinations a deeplink can reach: every screen of the app navigator, plus the account
 * pages, the launcher and the targets only a link opens.
 */
interface DeeplinkRouter : Navigator {
    fun goToLauncherUrl(host: String?)
    fun goToLauncherUri(deeplink: Uri?)
    fun goToWebview(url: String)
    fun goToMyFdjCard()
    fun goToLimit()
    fun goToLimitDepot()
    fun goToDepot()
    fun goToAddressCode()
    fun goToIdentity()
    fun goToUploadDocument()
    fun goToConsentMail()
    fun goToExternalApp(deeplink: String, storeUrl: String)
    fun goToPassVirementGagnant(url: String)
    fun goToPlayCatalogLobby()
    fun goToPlayIllikoUrl(url: String)
    fun goToResultDetails(gameType: KNGameTypeEnum, gameEid: Long)
}
