/*
 * Maps one carousel item and its edito content into a lobby proxy for display. The edito template
 * fixes the game type, which then drives the fallback deeplink, the tracking name and, for AMIGO
 * only, a sheet route built from catalog properties. Title and summary pass through the Drupal
 * helper's marker cleanup, and the image comes from the image mapper. An unsupported template is
 * thrown as a lobby exception, then caught, logged and returned as a failure result; other
 * exceptions are not caught here.
 */
package fr.taltanix.appfdj.common.drupal.data.mapper

import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.common.api.KNCarousel
import fr.taltanix.appfdj.common.core.data.common.api.KNEdito
import fr.taltanix.appfdj.common.core.data.common.api.KNEditoTypeEnum
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.toTrackingName
import fr.taltanix.appfdj.common.core.utils.KNDrupalHelperProtocol
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.KNDrupalAction
import fr.taltanix.appfdj.common.drupal.data.KNDrupalMapperException
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNDrupalCarouselLobbyMapper(override val di: DI) : KNDrupalCarouselLobbyMapperProtocol, DIAware {

    /**
     * Collaborators are resolved from the injected Kodein container when first accessed, not at
     * construction.
     */
    private val logger by instance<KNLoggerProtocol>()
    private val drupalActionMapper by instance<KNDrupalActionMapperProtocol>()
    private val drupalImageMapper by instance<KNDrupalImageMapperProtocol>()
    private val drupalTrackingMapper by instance<KNDrupalTrackingMapperProtocol>()
    private val drupalHelper by instance<KNDrupalHelperProtocol>()
    private val catalogWorker by instance<KNCatalogWorkerProtocol>()

    val tag = "KNDrupalCarouselLobbyMapper"

    override fun toCarouselLobbyProxy(
        carouselItem: KNCarousel,
        carouselItemContent: KNEdito,
        sliceName: String?
    ): KNResult<KNDrupalCarouselItemProxy.KNDrupalLobbyProxy, KNDrupalMapperException.KNCarouselException.KNLobbyException> {
        return try {
            // Only AMIGO, ILLIKO and BINGO templates map to a game type; any other template throws
            // with MISSING_PARAMETER and ends as a failure result below.
            val gameType = when (carouselItemContent.template) {
                KNEditoTypeEnum.AMIGO -> KNGameTypeEnum.AMIGO
                KNEditoTypeEnum.ILLIKO -> KNGameTypeEnum.ILLIKO
                KNEditoTypeEnum.BINGO -> KNGameTypeEnum.BINGO
                else -> throw KNDrupalMapperException.KNCarouselException.KNLobbyException(
                    "type de lobby non géré: ${carouselItemContent.template}",
                    KNFailureTypeEnum.MISSING_PARAMETER
                )
            }

            // calcul l'action du lobby
            val lobbyAction: KNDeeplinkProxy? = carouselItem.link?.let { link ->
                drupalActionMapper.toDeeplinkProxy(link)
            } ?: run {
                // Runs when the item has no link or when mapping that link yields null, so the
                // lobby falls back to the default deeplink of its game type.
                drupalActionMapper.toDeeplinkProxy(gameType)
            }

            val lobbyProxy = KNDrupalCarouselItemProxy.KNDrupalLobbyProxy(
                carouselItemContent.uid,
                gameType,
                drupalHelper.cleanupMarkers(carouselItemContent.title),
                drupalHelper.cleanupMarkers(carouselItemContent.summary),
                drupalImageMapper.toImageProxy(
                    carouselItemContent.imageMobile,
                    carouselItemContent.imageMobile,
                    carouselItemContent.logo
                ),
                lobbyAction?.let {
                    // The tracking pairs the slice name, which may be null, with the game's
                    // tracking name; when no action was found, the routing argument stays null.
                    it.toDrupalRouting(
                        drupalTrackingMapper.toTrackingProxy(sliceName, gameType.toTrackingName())
                    )
                },
                sheetRoute = if (gameType == KNGameTypeEnum.AMIGO) {
                    // The catalog is read only for AMIGO lobbies, whose game and offer codes feed
                    // the sheet route.
                    catalogWorker.get().games.amigo.properties.let {
                        KNDrupalAction.KNRouting.KNDaldeRel(
                            KNDeeplinkProxy.KNDaldeRelProxy(
                                gameType,
                                it.gameCode,
                                it.offerCode,
                                "DOM"
                            )
                        )
                    }
                } else {
                    null
                }
            )

            KNResult.success(lobbyProxy)

        } catch (error: KNDrupalMapperException.KNCarouselException.KNLobbyException) {
            // The error is logged and returned as a failure instead of being rethrown.
            logger.logError(tag, "Erreur lors du mapping d'un lobby", error)
            KNResult.failure(error)
        }
    }

}
