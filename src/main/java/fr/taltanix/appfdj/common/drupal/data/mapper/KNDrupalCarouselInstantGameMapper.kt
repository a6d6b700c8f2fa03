/*
 * Turns a game from a carousel feed into a carousel game proxy for display. Both public entry
 * points work out the game type from the falcon id and category, build a route that carries
 * tracking, and then pass the game to one shared builder. That builder maps the game, merges in
 * the bingo room that matches it (jackpot, start time, player count, closed flag) and adds a sheet
 * route. Every call adds the mapped game to the games store.
 */
package fr.taltanix.appfdj.common.drupal.data.mapper

import fr.taltanix.appfdj.common.core.data.common.api.KNCarousel
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrEmpty
import fr.taltanix.appfdj.common.core.data.common.proxy.KNGameAmountProxy
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.api.KNGame
import fr.taltanix.appfdj.common.core.data.game.mapper.KNGameMapperProtocol
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.store.game.KNGamesStoreProtocol
import fr.taltanix.appfdj.common.core.worker.datenow.KNDateNowWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.KNDrupalAction
import fr.taltanix.appfdj.common.drupal.data.api.KNRoomDetails
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import kotlin.math.roundToLong

class KNDrupalCarouselInstantGameMapper(override val di: DI): KNDrupalCarouselInstantGameMapperProtocol, DIAware {

    private val drupalActionMapper: KNDrupalActionMapperProtocol by instance()
    private val drupalImageMapper: KNDrupalImageMapperProtocol by instance()
    private val gameMapper: KNGameMapperProtocol by instance()
    private val gamesStore: KNGamesStoreProtocol by instance()
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol by instance()
    private val drupalTrackingMapper: KNDrupalTrackingMapperProtocol by instance()
    private val dateNowWorker: KNDateNowWorkerProtocol by di.instance()

    override fun toCarouselGameProxy(
        carouselItem: KNCarousel,
        carouselItemContent: KNGame,
        sliceName: String?,
        roomDetails: List<KNRoomDetails>
    ): KNDrupalCarouselItemProxy.KNDrupalGameProxy {
        val falconID = carouselItemContent.falconId
        val falconCategory = carouselItemContent.falconCategory
        val gameType = gamesConfigWorker.getGameTypeByCodes(gameCode = falconID, offerCode = falconCategory)

        // The carousel link takes priority. Without a link, a non-empty bingo id routes by game id
        // and platform, and otherwise game code, offer code and provider are used. If the chosen
        // deeplink is null, the route is null.
        val routing = (carouselItem.link?.let { link ->
            drupalActionMapper.toDeeplinkProxy(gameAction = link)
        } ?: (carouselItemContent.bingoID?.takeIf { it.isNotEmpty() }?.let { id ->
            drupalActionMapper.toDeeplinkProxy(
                gameType = gameType,
                gameID = id,
                platform = carouselItemContent.bingoPlatform
            )
        } ?: drupalActionMapper.toDeeplinkProxy(
            gameType = gameType,
            gameCode = falconID,
            offerCode = falconCategory,
            provider = carouselItemContent.provider
        )))?.toDrupalRouting(
            tracking = drupalTrackingMapper.toTrackingProxy(
                sliceName = sliceName,
                itemName = carouselItemContent.falconName
            )
        )
        return formatGameProxy(
            game = carouselItemContent,
            routing = routing,
            roomDetails = roomDetails
        )
    }

    override fun toCarouselWidgetGameProxy(
        sliceName: String?,
        carouselItemContent: KNGame,
        roomDetails: List<KNRoomDetails>
    ): KNDrupalCarouselItemProxy.KNDrupalGameProxy {
        val falconID = carouselItemContent.falconId
        val falconCategory = carouselItemContent.falconCategory
        val gameType = gamesConfigWorker.getGameTypeByCodes(gameCode = falconID, offerCode = falconCategory)


        // This uses the same fallback as toCarouselGameProxy, but without the carousel link step.
        val routing =(carouselItemContent.bingoID?.takeIf { it.isNotEmpty() }?.let { id ->
            drupalActionMapper.toDeeplinkProxy(
                gameType = gameType,
                gameID = id,
                platform = carouselItemContent.bingoPlatform
            )
        } ?: drupalActionMapper.toDeeplinkProxy(
            gameType = gameType,
            gameCode = falconID,
            offerCode = falconCategory,
            provider = carouselItemContent.provider
        ))?.toDrupalRouting(tracking = drupalTrackingMapper.toTrackingProxy(sliceName = sliceName, itemName = carouselItemContent.falconName))

        return formatGameProxy(game = carouselItemContent, routing = routing, roomDetails = roomDetails)
    }


    private fun formatGameProxy(
        game: KNGame,
        routing: KNDrupalAction.KNRouting?,
        roomDetails: List<KNRoomDetails>
    ): KNDrupalCarouselItemProxy.KNDrupalGameProxy {
        // The mapped game is added to the games store before the proxy is returned, so both entry
        // points have this side effect.
        val gameProxy = gameMapper.toGameProxy(item = game).also {
            gamesStore.add(game = it)
        }
        val falconID = game.falconId
        val falconCategory = game.falconCategory
        val gameType = gamesConfigWorker.getGameTypeByCodes(gameCode = falconID, offerCode = falconCategory)
        // This shadows the list parameter with the room whose id equals the game's bingo id, or
        // null when none matches. Every room-derived field below reads from it.
        val roomDetails = roomDetails.firstOrNull { it.id == gameProxy.bingoID }

        val mappedGameProxy = gameProxy.copy(
                prizeProxy = getPrizeProxy(roomDetail = roomDetails, gameProxy = gameProxy)
        )

        // This converts seconds-to-start into an absolute time in seconds. For example, with
        // now=1000 and a start in 600 s, timer is 1600. Beyond 900 s (15 minutes), timer is just
        // now. It is null when there is no room or no secondToStart.
        val timer: Long? = roomDetails?.secondToStart?.let {
            val timeToStart = it.toLong()
            val now = dateNowWorker.getTimestampNow() / 1000
            if (timeToStart > (60 * 15)) now else now + timeToStart
        }
        // The player count is null when the room text does not parse as an integer.
        val players: Int? = roomDetails?.players?.let { it.toIntOrNull() }

        // The sheet route is always built from game code, offer code and provider, whatever route
        // was chosen above.
        val mappedRouting = KNDrupalAction.KNRouting.KNDaldeRel(
            deeplink = KNDeeplinkProxy.KNDaldeRelProxy(
                gameType = gameType,
                gameCode = falconID,
                offerCode = falconCategory,
                provider = game.provider
            )
        )

        val imageProxy = drupalImageMapper.toImageProxy(
            background = game.imageMobile,
            thumbnail = game.thumbnail,
            game = game.gameLogo,
            category = game.logo
        )

        // Only a matched room can mark the game closed; with no room the flag is false.
        val isGameStatusClosed = roomDetails?.let { isGameClosed(gameType = gameType, roomDetail = it) } ?: false

        return KNDrupalCarouselItemProxy.KNDrupalGameProxy(
            gameType = gameType,
            game = mappedGameProxy,
            startTime = timer,
            nbPlayers = players,
            image = imageProxy,
            route = routing,
            sheetRoute = mappedRouting,
            bingoRoomClosed = isGameStatusClosed
        )
    }

    /**
     * Without room detail, the game's own prize is kept. Otherwise amountStr is the jackpot times
     * 100, rounded: "12.5" gives 1250, while a non-positive or unparsable jackpot gives null.
     * amount parses the same text as a Long, so "12.5" gives a null amount and "12" gives 12.0.
     */
    private fun getPrizeProxy(roomDetail:KNRoomDetails?, gameProxy: KNGameProxy): KNGameAmountProxy{
        return if(roomDetail != null) {
            val jackpotValue = roomDetail.jackpotValue?.let { it.toDoubleOrNull() }?.takeIf { it > 0.0 }?.let { it.times(100).roundToLong() }
            gameProxy.prizeProxy.copy(
                amountStr = jackpotValue.toStringOrEmpty(),
                amount = roomDetail.jackpotValue?.let { it.toLongOrNull() }?.toFloat()
            )
        } else {
            gameProxy.prizeProxy
        }
    }

    /**
     * Only bingo games can be closed. A room is closed when secondToStart is missing or negative,
     * when drawPublishTime is missing, or when drawPublishTime is below secondToStart while
     * secondToStart is under 2678000. For example, 300 and 100 give closed, while 300 and 500 give
     * open.
     */
    private fun isGameClosed(gameType: KNGameTypeEnum?, roomDetail: KNRoomDetails): Boolean{
        return if(gameType == KNGameTypeEnum.BINGO) {
            val nullGracePeriod = 2678000L // about 31 days, in seconds
            val gracePeriod = roomDetail.secondToStart?.toInt()
            val endPeriod = roomDetail.drawPublishTime?.toInt()
            if (gracePeriod == null || gracePeriod < 0 || endPeriod == null || (endPeriod < gracePeriod && gracePeriod < nullGracePeriod)) {
                true
            }else{
                false
            }
        } else {
            false
        }
    }

    companion object
}
