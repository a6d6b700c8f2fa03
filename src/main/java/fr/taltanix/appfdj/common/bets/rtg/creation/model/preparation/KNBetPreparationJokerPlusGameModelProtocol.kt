/*
 * Declares the view of one Joker+ game: its name, its option toggle, its two stake choices and the
 * underlying proxy that these display values are read from.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetJokerPlusProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetJokerPlusGameNameModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetJokerPlusOptionModelProtocol

interface KNBetPreparationJokerPlusGameModelProtocol {
    val betPreparationJokerPlusGameFirstStake: KNBetPreparationJokerPlusStakeModelProtocol
    val betPreparationJokerPlusGameName: KNBetJokerPlusGameNameModelProtocol
    val betPreparationJokerPlusGameOption: KNBetJokerPlusOptionModelProtocol
    val betPreparationJokerPlusGameSecondStake: KNBetPreparationJokerPlusStakeModelProtocol
    val jokerPlus: KNBetJokerPlusProxy
}
