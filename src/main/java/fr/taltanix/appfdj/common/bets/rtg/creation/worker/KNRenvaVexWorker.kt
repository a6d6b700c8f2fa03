package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.history.worker.KNSolviVexWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetRequestMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNMineTiaWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesApiWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper.KNCaldaRioMapperProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.worker.datenow.KNDateNowWorkerProtocol

/**
 * Each instance serves one gameType. The API worker arrives through its protocol, so it can be
 * swapped. KNBetCrossSellWorkerProtocol resolves from this package without an import. Dates come
 * from dateHelper and dateWorker, and history from solviVexWorker.
 */
internal class KNRenvaVexWorker(
    private val gameType: KNGameTypeEnum,
    private val renvaVexApiWorker: KNRenvaVexApiWorkerProtocol,
    private val betRequestMapper: KNBetRequestMapperProtocol,
    private val betMapper: KNBetMapperProtocol,
    private val caldaRioMapper: KNCaldaRioMapperProtocol,
    private val multichancesWorker: KNBetMultichancesWorkerProtocol,
    private val betMultichancesApiWorker: KNBetMultichancesApiWorkerProtocol,
    private val crossSellWorker: KNBetCrossSellWorkerProtocol,
    private val solviVexWorker: KNSolviVexWorkerProtocol,
    private val dateHelper: KNDateHelperProtocol,
    private val dateWorker: KNDateNowWorkerProtocol,
    private val mineTiaWorker: KNMineTiaWorkerProtocol,
    private val logger: KNLoggerProtocol
) : KNRenvaVexWorkerProtocol
