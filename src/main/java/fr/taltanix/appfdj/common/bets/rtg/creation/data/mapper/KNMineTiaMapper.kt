/*
 * Implements KNMineTiaMapperProtocol and holds a games configuration worker and a date helper,
 * both passed to its constructor as private state.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper

import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol

class KNMineTiaMapper(
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol,
    private val dateHelper: KNDateHelperProtocol,
) : KNMineTiaMapperProtocol {
}
