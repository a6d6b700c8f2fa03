/*
 * Adapts a Drupal action proxy to the banner button protocol, passing its value through unchanged
 * and converting its route into lobby routing on every read, with nothing cached.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalActionProxy
import fr.taltanix.appfdj.common.lobby.data.mapper.toLobbyRouting
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyAction
import fr.taltanix.appfdj.common.models.core.KNGameBannerButtonModelProtocol

class KNLobbyBannerButtonModel(
    private val action: KNDrupalActionProxy
) : KNGameBannerButtonModelProtocol {

    //KNGameBannerButtonModelProtocol
    override val gameBannerButtonValue: String
        get() = this.action.value
    override val gameBannerActionRoute: KNLobbyAction.KNRouting
        get() = this.action.route.toLobbyRouting()
}
