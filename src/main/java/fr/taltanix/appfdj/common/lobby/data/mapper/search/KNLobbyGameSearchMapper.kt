/*
 * Turns a list of searched games into lobby carousel game items, one item per game and in the same
 * order, so an empty list gives an empty result. For each game it asks the games config worker for
 * a game type from its game and offer codes. The drupal action mapper then builds a play deeplink
 * from that type. The deeplink is wrapped into a route with tracking from the tracking mapper.
 * Each item also gets a sheet route for the same game.
 */
package fr.taltanix.appfdj.common.lobby.data.mapper.search

import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.data.game.isRTG
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.KNDrupalAction
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalActionMapperProtocol
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalTrackingMapperProtocol
import fr.taltanix.appfdj.common.drupal.data.mapper.toDrupalRouting
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchTypeEnum

internal class KNLobbyGameSearchMapper(
    private val drupalActionMapper: KNDrupalActionMapperProtocol,
    private val drupalTrackingMapper: KNDrupalTrackingMapperProtocol,
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol
) : KNLobbyGameSearchMapperProtocol {

    /**
     * The game type is resolved for each game from its game and offer codes. The RTG check, every
     * deeplink call and the output item all use this resolved value.
     */
    override fun toGameProxy(type: KNLobbyGameSearchTypeEnum, games: List<KNGameProxy>)
            : List<KNDrupalCarouselItemProxy.KNDrupalGameProxy> =
        buildList {
            addAll(games.map { game ->

                val type = gamesConfigWorker.getGameTypeByCodes(
                    gameCode = game.gameCode,
                    offerCode = game.offerCode
                )

                val imageProxy = game.imageProxy
                // RTG games use a type-only deeplink; bingo games fall back to the generic deeplink when none is built
                val playDeeplinkProxy =
                    when {
                        // RTG is checked first, so an RTG game that also carries a bingo ID still
                        // gets the type-only deeplink and its bingo fields are ignored.
                        type.isRTG ->
                            drupalActionMapper.toDeeplinkProxy(gameType = type)

                        // The bingo deeplink uses bingoID and bingoPlatform. If the mapper returns
                        // null for them, the code-based deeplink is tried next. A bingo game ends
                        // up with no play deeplink only when both calls return null.
                        game.bingoID != null ->
                            drupalActionMapper.toDeeplinkProxy(gameType = type, gameID = game.bingoID, platform = game.bingoPlatform)
                                ?: drupalActionMapper.toDeeplinkProxy(
                                    gameType = type,
                                    gameCode = game.gameCode,
                                    offerCode = game.offerCode,
                                    provider = game.provider
                                )

                        else ->
                            drupalActionMapper.toDeeplinkProxy(
                                gameType = type,
                                gameCode = game.gameCode,
                                offerCode = game.offerCode,
                                provider = game.provider
                            )
                    }

                // route is null whenever no play deeplink was built, but sheetRoute is always set,
                // so an item without a play route can still open its game sheet. Tracking is keyed
                // by the game's name.
                KNDrupalCarouselItemProxy.KNDrupalGameProxy(
                    gameType = type,
                    game = game,
                    image = imageProxy,
                    route = playDeeplinkProxy?.toDrupalRouting(tracking = drupalTrackingMapper.toTrackingProxy(itemName = game.name)),
                    sheetRoute = KNDrupalAction.KNRouting.KNDaldeRel(
                        deeplink = KNDeeplinkProxy.KNDaldeRelProxy(
                            gameType = type,
                            gameCode = game.gameCode,
                            offerCode = game.offerCode,
                            provider = game.provider
                        )
                    )
                )
            })
        }
}
