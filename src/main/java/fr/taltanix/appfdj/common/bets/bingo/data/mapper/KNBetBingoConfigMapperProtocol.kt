/*
 * Declares the mapping from a raw bingo response to a list of bingo text entries.
 */
package fr.taltanix.appfdj.common.bets.bingo.data.mapper

import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoRsp
import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoText

interface KNBetBingoConfigMapperProtocol {
    fun formatConfig(config: KNBingoRsp): List<KNBingoText>
}
