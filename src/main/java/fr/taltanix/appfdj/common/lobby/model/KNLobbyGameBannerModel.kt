/*
 * Presents one game banner proxy as a lobby item whose type is always BANNER. Title, UID and
 * description are getters that forward to the proxy on every access, so they follow its current
 * values and pass its nulls through unchanged.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.data.common.KNAppConfiguration
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNLobbyGameBannerModel(
    override val di: DI,
    private val banner: KNDrupalItemProxy.KNDrupalGameBannerProxy
) : KNLobbyGameBannerModelProtocol, DIAware {

    private val appConfiguration: KNAppConfiguration by di.instance()

    override val type = KNLobbyItemEnum.BANNER
    private val gameType: KNGameTypeEnum = banner.gameType

    override val gameBannerTitle: String?
        get() = banner.title

    override val gameBannerUID: String?
        get() = banner.uid

    override val gameBannerDescription: String?
        get() = banner.description
}
