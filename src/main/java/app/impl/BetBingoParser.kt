/*
 * Hands bingo response text to BingoRspParser.parseString and returns its result, declaring the
 * ParserConfigurationException it may raise.
 */
package app.impl

import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoRsp
import fr.taltanix.appfdj.common.bets.bingo.worker.KNBetBingoParserProtocol
import javax.xml.parsers.ParserConfigurationException

class BetBingoParser : KNBetBingoParserProtocol {

    @Throws(ParserConfigurationException::class)
    override fun getData(data: String): KNBingoRsp? = BingoRspParser.parseString(data)
}
