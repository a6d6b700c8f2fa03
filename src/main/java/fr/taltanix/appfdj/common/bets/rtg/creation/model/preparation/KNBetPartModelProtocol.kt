/*
 * Exposes one pack part together with its formatted amount and count label.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesPartProxy

interface KNBetPartModelProtocol {
    val part: KNBetPackMultichancesPartProxy
    fun getBetPartAmount(): String
    fun getBetPartMention(): String
}
