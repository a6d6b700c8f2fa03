/*
 * Decides how to replay a past bet and reports the choice through one of three callbacks, chosen
 * by the worker's game type. For RTG games it asks the multichances worker whether the bet carries
 * a selected pack. For Illiko and Bingo games it builds a launcher URI through the games config
 * worker. Other game types invoke no callback.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isRTG
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.data.game.proxy.KNIllikoReplayProxy
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol

internal class KNBetReplayWorker(private val gameType: KNGameTypeEnum,
                                 private val gamesConfigWorker: KNGamesConfigWorkerProtocol,
                                 private val multichancesWorker: KNBetMultichancesWorkerProtocol): KNBetReplayWorkerProtocol {

    override fun replayBet(id: Long,
                           bet: KNBetProxy,
                           game: KNGameProxy,
                           rtg: (KNBetModeEnum, Long) -> Unit,
                           illiko: (KNIllikoReplayProxy) -> Unit,
                           bingo: (String, String) -> Unit) {

        when (gameType.isRTG) {

            // A bet with a selected multichances pack replays in MULTI_CHANCES mode with id 0L;
            // otherwise it replays in CLASSIC mode with the given id.
            true -> when (multichancesWorker.hasPack(bet.multichances)) {

                true -> rtg(KNBetModeEnum.MULTI_CHANCES, 0L)
                false -> rtg(KNBetModeEnum.CLASSIC, id)
            }
            else -> when (gameType) {

                // The launcher URI is built from the same gameCode, offerCode and provider that
                // are handed to the callback beside it.
                KNGameTypeEnum.ILLIKO -> {

                    // The game's offerCode is passed as offerCode.
                    illiko(KNIllikoReplayProxy(
                        url = gamesConfigWorker.getIllikoLauncherUri(game.gameCode, game.offerCode, game.provider),
                        gameCode = game.gameCode,
                        offerCode = game.offerCode,
                        provider = game.provider))
                }
                KNGameTypeEnum.BINGO -> {

                    // A missing bingoID or bingoPlatform becomes an empty string, so BINGO games
                    // always reach the bingo callback, with the room URI first and the id second.
                    game.bingoID.orEmpty().let { bingoID ->

                        bingo(gamesConfigWorker.getBingoRoomLauncherUri(bingoID, game.bingoPlatform.orEmpty()), bingoID)
                    }
                }
                else -> { /* Do nothing */ }
            }
        }
    }
}
