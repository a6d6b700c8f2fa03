/*
 * Holds thirteen named webview strings in one immutable data class; every parameter has a default,
 * so callers may build it with any subset passed by name.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNWebviewsProxy(
    val playscanStatus: String = "",
    val authentication: String = "",
    val subscribe: String = "",
    val webAppQod: String = "",
    val webappQvgdm: String = "",
    val webappApoal: String = "",
    val responsibleGaming: String = "",
    val faq: String = "",
    val privacyPolicy: String = "",
    val partners: String = "",
    val parisSportif: String = "",
    val missionPatrimoine: String = "",
    val missionNature: String = "",
)
