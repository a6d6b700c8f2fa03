/*
 * Declares a parser that turns a raw string into a KNBingoRsp, or null.
 */
package fr.taltanix.appfdj.common.bets.bingo.worker

import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoRsp

import javax.xml.parsers.ParserConfigurationException

interface KNBetBingoParserProtocol {
    @Throws(ParserConfigurationException::class)
    fun getData(data: String): KNBingoRsp?
}
