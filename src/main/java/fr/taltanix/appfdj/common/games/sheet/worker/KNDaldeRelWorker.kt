/*
 * Builds the data for a game sheet and later starts that game. fetchDaldeRel gets the game type
 * from the game and offer codes and picks one of three fetch paths: AMIGO, RTG or generic. Each
 * path runs on DefaultDispatcher and turns a worker failure into a KNDaldeRelException that keeps
 * the message, failure type and cause. A success yields a KNDaldeRelProxy that pairs a game proxy
 * with a launcher type. play reads that launcher type and the game type to call exactly one of the
 * caller's callbacks, or none.
 */
package fr.taltanix.appfdj.common.games.sheet.worker

import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isRTG
import fr.taltanix.appfdj.common.core.data.game.proxy.KNIllikoReplayProxy
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.utils.DefaultDispatcher
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.worker.KNDrawAnnounceWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalCarouselRTGGameMapperProtocol
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalMentionsMapperProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.games.sheet.data.KNDaldeRelException
import fr.taltanix.appfdj.common.games.sheet.data.proxy.KNDaldeRelProxy
import fr.taltanix.appfdj.common.games.sheet.data.proxy.KNLauncherTypeEnum
import kotlinx.coroutines.withContext
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

@Suppress("TooManyFunctions", "LongParameterList", "LongMethod")
class KNDaldeRelWorker(override val di: DI) :
    KNDaldeRelWorkerProtocol,
    DIAware {

    private val tag = "KNDaldeRelWorker"

    /**
     * The Kodein `by instance()` delegates resolve lazily on first access, so a missing binding
     * fails at first use rather than at construction.
     */
    private val gamesWorker: KNGamesWorkerProtocol by instance()
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol by instance()
    private val drupalCarouselRTGGameMapper: KNDrupalCarouselRTGGameMapperProtocol by instance()
    private val drupalMentionsMapper: KNDrupalMentionsMapperProtocol by instance()
    private val drawAnnounceWorker: KNDrawAnnounceWorkerProtocol by di.instance()

    override suspend fun fetchDaldeRel(
        gameCode: String,
        offerCode: String
    ): KNResult<KNDaldeRelProxy, KNDaldeRelException> {
        // AMIGO is tested before isRTG, so AMIGO always takes fetchAmigo even if isRTG were true
        // for it.
        val gameType = gamesConfigWorker.getGameTypeByCodes(gameCode, offerCode)
        return if (gameType == KNGameTypeEnum.AMIGO) {
            fetchAmigo()
        } else if (gameType.isRTG) {
            fetchRTGGame(gameCode, offerCode, gameType)
        } else {
            fetchGame(gameCode, offerCode, gameType)
        }
    }

    private suspend fun fetchAmigo(): KNResult<KNDaldeRelProxy, KNDaldeRelException> =
        withContext(DefaultDispatcher) {
            // Any result that is not a KNFailure is treated as success and read with get(). AMIGO
            // always gets the PLAY launcher, and the game and offer codes are not needed here.
            return@withContext when (val amigoResult = gamesWorker.fetchAmigo()) {
                is KNResult.KNFailure ->
                    KNResult.failure(
                        KNDaldeRelException(
                            amigoResult.error.message,
                            amigoResult.error.failureType,
                            amigoResult.error.cause
                        )
                    )
                else ->
                    KNResult.success(
                        KNDaldeRelProxy(
                            KNDrupalCarouselItemProxy.KNDrupalGameProxy(
                                gameType = KNGameTypeEnum.AMIGO,
                                game = amigoResult.get()
                            ),
                            KNLauncherTypeEnum.PLAY
                        )
                    )
            }
        }

    /**
     * Generic path for games that are neither AMIGO nor RTG. The work runs on DefaultDispatcher
     * whatever the caller's context.
     */
    private suspend fun fetchGame(
        gameCode: String,
        offerCode: String,
        gameType: KNGameTypeEnum,
    ): KNResult<KNDaldeRelProxy, KNDaldeRelException> =
        withContext(DefaultDispatcher) {
            // The game type is not returned by the games worker, so the one passed in is copied
            // into the game proxy.
            return@withContext when (val gameResult = gamesWorker.fetchGame(gameCode, offerCode)) {
                is KNResult.KNFailure ->
                    KNResult.failure(
                        KNDaldeRelException(
                            gameResult.error.message,
                            gameResult.error.failureType,
                            gameResult.error.cause
                        )
                    )
                else -> {
                    val game = gameResult.get()
                    // The launcher depends on the fetched game: if
                    // gamesConfigWorker.isPresto(game) is true the sheet uses SCAN, otherwise
                    // PLAY.
                    KNResult.success(
                        KNDaldeRelProxy(
                            KNDrupalCarouselItemProxy.KNDrupalGameProxy(
                                gameType = gameType,
                                game = game
                            ),
                            if (gamesConfigWorker.isPresto(game)) KNLauncherTypeEnum.SCAN
                            else KNLauncherTypeEnum.PLAY
                        )
                    )
                }
            }
        }

    private suspend fun fetchRTGGame(
        gameCode: String,
        offerCode: String,
        gameType: KNGameTypeEnum,
    ): KNResult<KNDaldeRelProxy, KNDaldeRelException> =
        withContext(DefaultDispatcher) {
            // This uses fetchGameBrut rather than fetchGame, because the RTG mapper and the legal
            // notices below both read that result object.
            return@withContext when (val gameResult =
                gamesWorker.fetchGameBrut(gameCode, offerCode)) {
                is KNResult.KNFailure ->
                    KNResult.failure(
                        KNDaldeRelException(
                            gameResult.error.message,
                            gameResult.error.failureType,
                            gameResult.error.cause
                        )
                    )
                else -> {
                    // This call is awaited before mapping, so draw announces for this game type
                    // are fetched before the proxy is built. Its return value is not used here.
                    drawAnnounceWorker.fetchDrawAnnounces(gameType)
                    var rtgGame =
                        drupalCarouselRTGGameMapper.toCarouselRTGGameProxy(gameResult.get())
                    // Only EUROMILLIONS replaces the mapped game's mentions with the content
                    // mapped from legalNotices. The nested copy calls keep every other field of
                    // the carousel item and game.
                    if (gameType == KNGameTypeEnum.EUROMILLIONS) {
                        rtgGame = rtgGame.copy(
                            game = rtgGame.game.copy(
                                mentions = drupalMentionsMapper.toMentionsProxy((gameResult.get().legalNotices)).content
                            )
                        )
                    }
                    // The RTG path always uses the PLAY launcher.
                    KNResult.success(KNDaldeRelProxy(rtgGame, KNLauncherTypeEnum.PLAY))
                }
            }
        }

    override fun play(
        gameType: KNGameTypeEnum,
        proxy: KNDaldeRelProxy,
        scan: () -> Unit,
        playIlliko: (KNIllikoReplayProxy) -> Unit,
        playBingo: (String, String) -> Unit,
        playRTG: (KNBetModeEnum, KNBetPreferenceEnum) -> Unit
    ) {
        // Branch order matters. A SCAN launcher wins over any game type, and AMIGO is matched
        // before the wider isRTG test. A type that matches no branch does nothing and no callback
        // is called.
        when {
            proxy.launcherType == KNLauncherTypeEnum.SCAN -> scan()
            // AMIGO and RTG games both use CLASSIC mode. The bet preference is RETAIL for AMIGO
            // and ONLINE for other RTG games.
            gameType == KNGameTypeEnum.AMIGO -> playRTG(KNBetModeEnum.CLASSIC, KNBetPreferenceEnum.RETAIL)
            gameType.isRTG -> playRTG(KNBetModeEnum.CLASSIC, KNBetPreferenceEnum.ONLINE)
            gameType == KNGameTypeEnum.ILLIKO -> {
                val game = proxy.game.game
                // The Illiko launcher URI comes from the game's code, offer and provider, and
                // those same three values also go into the replay proxy.
                playIlliko(
                    KNIllikoReplayProxy(
                        gamesConfigWorker.getIllikoLauncherUri(game.gameCode, game.offerCode, game.provider),
                        game.gameCode,
                        game.offerCode,
                        game.provider
                    )
                )
            }

            gameType == KNGameTypeEnum.BINGO -> {
                // A null bingoID becomes an empty string. That string is passed both to the room
                // URI builder and to playBingo.
                val bingoId = proxy.game.game.bingoID ?: ""
                val launcherUri =
                    gamesConfigWorker.getBingoRoomLauncherUri(bingoId, proxy.game.game.bingoPlatform)
                // The callback receives the launcher URI first and the bingo id second.
                playBingo(launcherUri, bingoId)
            }
        }
    }
}
