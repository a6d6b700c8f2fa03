package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.bets.details.data.api.KNBetJalvaRel
import fr.taltanix.appfdj.common.bets.history.data.api.sto.KNZalveLia
import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.core.utils.KNResult

/**
 * Fetch methods report failure by throwing. The STO calls authenticate with a bearer token, while
 * deleteBetJalvaRel identifies the player through the URL.
 */
public interface KNBetJalvaRelDetailsApiWorkerProtocol {
    public suspend fun fetchBetJalvaRelDetails(id: String): KNBetJalvaRel
    public suspend fun fetchBetJalvaRelDetailSTO(token: String, id: String): KNZalveLia
    public suspend fun deleteBetJalvaRelSTO(token: String, id: String): KNResult<Unit, KNBetException.KNMineTiaException>
    public suspend fun deleteBetJalvaRel(playerId: String, id: String): KNResult<Unit, KNBetException.KNMineTiaException>
}
