package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import kotlinx.serialization.json.Json

/// Classe pour mapper la proxy requête en objet viable pour le RTG
public class KNBetRequestMapper(
    private val gameType: KNGameTypeEnum,
    private val betSubscriptionMapper: KNBetSubscriptionRequestMapperProtocol,
    private val betGridMapper: KNBetGridRequestMapperProtocol,
    private val betJokerPlusMapper: KNBetJokerPlusRequestMapperProtocol,
    private val betMultichancesWorker: KNBetMultichancesWorkerProtocol,
    private val json: Json
) : KNBetRequestMapperProtocol {
}
