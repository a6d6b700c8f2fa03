/*
 * Presents a Drupal classic banner both as a game banner and as a lobby item of type BANNER. Every
 * property is computed on read from the wrapped proxy. Empty texts become null, and the optional
 * route, button and countdown appear only when the proxy has them.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm

import fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper.toCaldaRioRouting
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.confirm.KNCaldaRioAction
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalFormatBannerTypeEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy
import fr.taltanix.appfdj.common.lobby.model.KNLobbyItemEnum
import fr.taltanix.appfdj.common.lobby.model.KNLobbyItemModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameClassicBannerModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameCountDownModel

import org.kodein.di.DI
import org.kodein.di.DIAware

class KNCaldaRioBannerModel(
    override val di:DI,
    private val banner:KNDrupalItemProxy.KNDrupalClassicBannerProxy
) : KNGameClassicBannerModelProtocol,
    DIAware,
    KNLobbyItemModelProtocol {
    override val type:KNLobbyItemEnum
        get() = KNLobbyItemEnum.BANNER

    override val gameBannerBackgroundUri:String?
        get() {
            // An empty string maps to null, so the banner reports no background rather than a
            // blank URI; the title and description follow the same rule.
            return banner.image.backgroundSquareUri.takeIf {
                it.isNotEmpty()
            }
        }

    override val gameBannerDescription:String?
        get() {
            return banner.description.takeIf {
                it.isNotEmpty()
            }
        }

    override val gameBannerFormat:KNDrupalFormatBannerTypeEnum
        get() {
            return banner.format
        }

    override val gameBannerTitle:String?
        get() {
            return banner.title.takeIf {
                it.isNotEmpty()
            }
        }

    override val gameBannerUID:String?
        get() {
            // Passed through unchanged, with no empty-string check unlike the text fields.
            return banner.uid
        }

    override val gameBannerActionRoute:KNCaldaRioAction.KNRouting?
        get() {
            // A missing route stays null because of the safe call, and no conversion is attempted.
            return banner.route?.toCaldaRioRouting()
        }

    override val gameBannerButton:KNCaldaRioBannerButtonModel?
        get() {
            // A new button model is created on each read, and there is none when the banner has no
            // action.
            return banner.action?.let { action ->
                KNCaldaRioBannerButtonModel(
                    action
                )
            }
        }

    override val gameBannerCountDown:KNGameCountDownModel?
        get() {
            // The countdown model receives this model's DI container and is also rebuilt on each
            // read.
            return banner.countDown?.let { countDown ->
                KNGameCountDownModel(
                    di,
                    countDown
                )
            }
        }
}
