/*
 * Contract for fetching one user's bingo bet and the bingo config, each optionally for one
 * platform, as parsed responses that may be null.
 */
package fr.taltanix.appfdj.common.bets.bingo.worker

import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoRsp
import javax.xml.parsers.ParserConfigurationException

interface KNBetBingoApiWorkerProtocol {
    @Throws(ParserConfigurationException::class)
    suspend fun fetchBet(id: String, userID: String, platform: String?): KNBingoRsp?

    @Throws(ParserConfigurationException::class)
    suspend fun fetchConfig(platform: String?): KNBingoRsp?
}
