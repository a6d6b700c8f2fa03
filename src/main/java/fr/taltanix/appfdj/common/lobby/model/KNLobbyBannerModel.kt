/*
 * Wraps one Drupal classic banner as a lobby item of type BANNER, reading each field from the
 * proxy when it is accessed. Text and image fields turn empty strings into null, so callers only
 * need a null check. The injected app configuration picks the square background on mobile and the
 * extra-large one otherwise. The optional button and countdown are wrapped in new models on each
 * read, and the countdown gets the same DI container.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.data.common.KNAppConfiguration
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalFormatBannerTypeEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy
import fr.taltanix.appfdj.common.lobby.data.mapper.toLobbyRouting
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyAction
import fr.taltanix.appfdj.common.models.core.KNGameClassicBannerModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameCountDownModel

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNLobbyBannerModel(
    override val di: DI,
    private val banner: KNDrupalItemProxy.KNDrupalClassicBannerProxy
) : DIAware,
    KNGameClassicBannerModelProtocol,
    KNLobbyItemModelProtocol {

    //Dependencies
    private val appConfiguration: KNAppConfiguration by di.instance()

    //KNGameClassicBannerModelProtocol
    override val gameBannerBackgroundUri: String?
        get() = (if (this.appConfiguration.mobile) this.banner.image.backgroundSquareUri else this.banner.image.backgroundXLargeUri).ifEmpty { null }
    override val gameBannerDescription: String?
        get() = this.banner.description.ifEmpty { null }
    override val gameBannerFormat: KNDrupalFormatBannerTypeEnum
        get() = this.banner.format
    override val gameBannerTitle: String?
        get() = this.banner.title.ifEmpty { null }

    //KNGameClassicBannerModelProtocol
    override val gameBannerUID: String?
        get() = this.banner.uid

    override val gameBannerActionRoute: KNLobbyAction.KNRouting?
        get() = this.banner.route?.toLobbyRouting()
    /**
     * A banner without an action yields no button; otherwise a fresh wrapper is built on every
     * access, so two reads never return the same instance.
     */
    override val gameBannerButton: KNLobbyBannerButtonModel?
        get() = this.banner.action?.let { KNLobbyBannerButtonModel(it) }
    override val gameBannerCountDown: KNGameCountDownModel?
        get() = this.banner.countDown?.let { KNGameCountDownModel(this.di, it) }

    //KNLobbyItemModelProtocol
    override val type: KNLobbyItemEnum
        get() = KNLobbyItemEnum.BANNER
}
