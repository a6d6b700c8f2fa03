/*
 * Each navigation target is a subtype of one sealed class, so a `when` over it can be exhaustive.
 * Object targets carry no data; the data-class targets carry a URI, a URL or promotion fields.
 */
package app.notification

import app.banner.TextUIModel

sealed class NavigationAction {
    data object OpenJalroTraOnBoarding : NavigationAction()
    data object OpenPurse : NavigationAction()
    data object CatalogLobby : NavigationAction()
    data object ConsentMail : NavigationAction()
    data class Deeplink(val uri: String) : NavigationAction()
    data class WebView(val url: String) : NavigationAction()
    data object LIMIT : NavigationAction()

    data class OpenBottomSheet(
        val promotionId: String,
        val promotionTitle: TextUIModel
    ) : NavigationAction()

    data object UploadDocumentID : NavigationAction()
    data object UploadDocumentADD : NavigationAction()
    data object UploadCodeConf : NavigationAction()
}
