/*
 * Declares the worker contract for the game sheet. It loads a KNDaldeRelProxy for a game code and
 * an offer code, and reports failure as a KNDaldeRelException inside KNResult. It then hands that
 * proxy, with its game type, to a launcher that receives one callback for each route.
 */
package fr.taltanix.appfdj.common.games.sheet.worker

import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNIllikoReplayProxy
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.common.KNWorkerProtocol
import fr.taltanix.appfdj.common.games.sheet.data.KNDaldeRelException
import fr.taltanix.appfdj.common.games.sheet.data.proxy.KNDaldeRelProxy

interface KNDaldeRelWorkerProtocol : KNWorkerProtocol {

    /**
     * offerCode may be null; failure is typed as KNDaldeRelException inside the returned
     * KNResult.
     */
    suspend fun fetchDaldeRel(gameCode: String, offerCode: String): KNResult<KNDaldeRelProxy,
            KNDaldeRelException>

    /**
     * The caller passes every callback: scan, an Illiko replay, a bingo draw code with card name,
     * and an RTG start with a default bet mode and a bet preference. The implementation decides
     * which callback runs.
     */
    fun play(gameType: KNGameTypeEnum, proxy: KNDaldeRelProxy, scan: () -> Unit,
            playIlliko: (replay: KNIllikoReplayProxy) -> Unit, playBingo: (drawCode: String, cardName: String) -> Unit,
            playRTG: (default: KNBetModeEnum, betPreference: KNBetPreferenceEnum) -> Unit)
}
