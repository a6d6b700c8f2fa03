/*
 * Turns a KNGame content item into a carousel game proxy. It first resolves the game type from the
 * item's two codes, because every later step depends on that type. It then combines a game proxy,
 * main and additional jackpot proxies, images and the announced draw date, each produced by a
 * mapper or worker injected through Kodein. The single-argument overload always shows the full
 * jackpot and uses the content's own images. The richer overload also reads the carousel item's
 * link, background media and countdown and the carousel type, and adds a format, a tracked route
 * and a sheet route.
 */
package fr.taltanix.appfdj.common.drupal.data.mapper

import fr.taltanix.appfdj.common.core.data.common.api.KNCarousel
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.api.KNGame
import fr.taltanix.appfdj.common.core.data.game.api.KNLegalMention
import fr.taltanix.appfdj.common.core.data.game.api.getAdditionnalGameReference
import fr.taltanix.appfdj.common.core.data.game.api.getGameReference
import fr.taltanix.appfdj.common.core.data.game.mapper.KNGameMapperProtocol
import fr.taltanix.appfdj.common.core.data.game.toTrackingName
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.data.mapper.KNDrawJackpotMapperProtocol
import fr.taltanix.appfdj.common.draws.core.worker.KNDrawAnnounceWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.KNDrupalAction
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselTypeEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNGameCarouselItemFormatEnum

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNDrupalCarouselRTGGameMapper(override val di: DI): KNDrupalCarouselRTGGameMapperProtocol, DIAware {
    /**
     * Each dependency is delegated to Kodein's instance(), so it is looked up from di when first
     * read rather than at construction.
     */
    private val drupalActionMapper: KNDrupalActionMapperProtocol by instance()
    private val drupalImageMapper: KNDrupalImageMapperProtocol by instance()
    private val drupalMentionMapper: KNDrupalMentionsMapperProtocol by instance()
    private val drupalTrackingMapper: KNDrupalTrackingMapperProtocol by instance()
    private val drupalCountDownMapper: KNDrupalCountDownMapperProtocol by instance()

    private val gameMapper: KNGameMapperProtocol by instance()
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol by instance()
    private val drawAnnounceWorker: KNDrawAnnounceWorkerProtocol by instance()

    private val drawJackpotMapper: KNDrawJackpotMapperProtocol by instance()

    private fun getJackpotExponent(
        gameType: KNGameTypeEnum,
        legalNotices: List<KNLegalMention>?,
        fullJackpot: Boolean
    ): String? {
        // Only EURODREAMS with a non-full jackpot drops the exponent. For example, EURODREAMS in a
        // HIGHLIGHTED_HORIZONTAL carousel has fullJackpot false, so this returns null. Every other
        // case extracts the exponent from the legal notices that match the game reference.
        return when {
            gameType == KNGameTypeEnum.EURODREAMS && !fullJackpot -> {
                null
            }
            else -> {
                drupalMentionMapper.extractExponentFromReference(
                    gameReference = gameType.getGameReference(),
                    legalNotices = legalNotices
                )
            }
        }
    }

    override fun toCarouselRTGGameProxy(carouselItemContent: KNGame): KNDrupalCarouselItemProxy.KNDrupalGameProxy {
        val gameType = gamesConfigWorker.getGameTypeByCodes(
            gameCode = carouselItemContent.falconId,
            offerCode = carouselItemContent.falconCategory
        )

        // The prize is replaced with a full jackpot. The exponent is computed with the same true
        // flag, so the EURODREAMS null branch never applies here.
        val gameProxy = gameMapper.toGameProxy(carouselItemContent).copy(
            prizeProxy = drawJackpotMapper.getJackpotProxy(
                gameType = gameType,
                exponent = getJackpotExponent(gameType, carouselItemContent.legalNotices, true),
                fullJackpot = true
            )
        )

        // The exponent is looked up under the additional game reference, so it can come from a
        // different legal notice than the main prize.
        val additionalJackpotProxy = drawJackpotMapper.getAdditionalJackpotProxy(
            gameType = gameType,
            exponent = drupalMentionMapper.extractExponentFromReference(
                gameReference = gameType.getAdditionnalGameReference(),
                legalNotices = carouselItemContent.legalNotices
            )
        )

        val imageProxy = drupalImageMapper.toImageProxy(
            background = carouselItemContent.imageMobile,
            thumbnail = carouselItemContent.thumbnail,
            category = carouselItemContent.logo,
            game = carouselItemContent.gameLogo
        )

        // This is null when the worker has no draw announce for this game type.
        val drawnAt = drawAnnounceWorker.getDrawAnnounce(gameType)?.drawnAt

        return KNDrupalCarouselItemProxy.KNDrupalGameProxy(
            gameType = gameType,
            game = gameProxy,
            additionalPrize = additionalJackpotProxy,
            date = drawnAt,
            image = imageProxy
        )
    }

    override fun toCarouselRTGGameProxy(
        carouselType: KNDrupalCarouselTypeEnum,
        carouselItem: KNCarousel,
        carouselItemContent: KNGame,
        sliceName: String?
    ): KNDrupalCarouselItemProxy.KNDrupalGameProxy {
        val gameType = gamesConfigWorker.getGameTypeByCodes(
            gameCode = carouselItemContent.falconId,
            offerCode = carouselItemContent.falconCategory
        )

        // An explicit link on the carousel item wins. If there is no link, or the link yields no
        // proxy, the deeplink is built from the game type alone.
        val deeplinkProxy = carouselItem.link?.let {
            drupalActionMapper.toDeeplinkProxy(gameAction = it)
        } ?: drupalActionMapper.toDeeplinkProxy(gameType = gameType)

        val gameProxy = gameMapper.toGameProxy(carouselItemContent)

        val drawnAt = drawAnnounceWorker.getDrawAnnounce(gameType)?.drawnAt
        // Only HIGHLIGHTED_HORIZONTAL carousels get the non-full jackpot. The same flag drives
        // both the exponent and the jackpot proxy so the two stay consistent.
        val fullJackpot = (carouselType != KNDrupalCarouselTypeEnum.HIGHLIGHTED_HORIZONTAL)

        val gameCarouselModified = gameProxy.copy(
            prizeProxy = drawJackpotMapper.getJackpotProxy(
                gameType = gameType,
                exponent = getJackpotExponent(gameType, carouselItemContent.legalNotices, fullJackpot),
                fullJackpot = fullJackpot
            )
        )

        val additionalJackpotProxy = drawJackpotMapper.getAdditionalJackpotProxy(
            gameType = gameType,
            exponent = drupalMentionMapper.extractExponentFromReference(
                gameReference = gameType.getAdditionnalGameReference(),
                legalNotices = carouselItemContent.legalNotices
            )
        )

        // A custom background on the carousel item overrides the content's mobile image.
        val imageProxy = drupalImageMapper.toImageProxy(
            background = carouselItem.backgroundMediaMobile ?: carouselItemContent.imageMobile,
            thumbnail = carouselItemContent.thumbnail,
            category = carouselItemContent.logo,
            game = carouselItemContent.gameLogo
        )

        // The format follows the same field as the background choice: a custom background gives
        // LIGHT, and no custom background gives FULL.
        val carouselItemFormat = when (carouselItem.backgroundMediaMobile) {
            null -> KNGameCarouselItemFormatEnum.FULL
            else -> KNGameCarouselItemFormatEnum.LIGHT
        }

        // A countdown proxy exists only when the item configures one. It receives drawnAt, which
        // may be null.
        val countDownProxy = carouselItem.countDown?.let {
            drupalCountDownMapper.toCountDownProxy(
                it,
                drawnAt
            )
        }

        // The route is null whenever no deeplink proxy was produced. Tracking combines the slice
        // name, which may be null, with the game type's tracking name.
        val routing = deeplinkProxy?.let {
            it.toDrupalRouting(
                tracking = drupalTrackingMapper.toTrackingProxy(
                    sliceName = sliceName,
                    itemName = gameType.toTrackingName()
                )
            )
        }

        // The sheet route is always built from the game's own codes and provider, whatever link
        // the carousel item carries.
        val sheet = KNDrupalAction.KNRouting.KNDaldeRel(
            deeplink = KNDeeplinkProxy.KNDaldeRelProxy(
                gameType = gameType,
                offerCode = carouselItemContent.falconCategory,
                gameCode = carouselItemContent.falconId,
                provider = carouselItemContent.provider
            )
        )

        return KNDrupalCarouselItemProxy.KNDrupalGameProxy(
            gameType = gameType,
            format = carouselItemFormat,
            game = gameCarouselModified,
            additionalPrize = additionalJackpotProxy,
            date = drawnAt,
            image = imageProxy,
            countDown = countDownProxy,
            route = routing,
            sheetRoute = sheet
        )
    }
}
