/*
 * Wraps a Valo banner proxy as a lobby banner item, exposing its title and a list of winners. The
 * title fills both the Valo-specific and the generic banner title.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy

class KNLobbyValoBannerModel(banner: KNDrupalItemProxy.KNDrupalValoBannerProxy) :
    KNLobbyValoBannerModelProtocol,
    KNLobbyItemModelProtocol {
    private val banner: KNDrupalItemProxy.KNDrupalValoBannerProxy = banner
    override val type = KNLobbyItemEnum.BANNER

    override val lobbyValoBannerTitle: String
        get(): String = banner.title

    /**
     * Each read maps banner.items again into new winner models, keeping their order; an empty item
     * list gives an empty list.
     */
    override val lobbyValoBannerWinners
        get(): List<KNLobbyValoBannerWinnerModelProtocol> = banner.items.map {
            KNLobbyValoBannerWinnerModel(it)
        }

    override val gameBannerTitle: String
        get() = banner.title

    override val gameBannerUID: String?
        get() = banner.uid

    /**
     * Unlike the ObteVik banner, this one has a title and no description.
     */
    override val gameBannerDescription: String?
        get() = null

}
