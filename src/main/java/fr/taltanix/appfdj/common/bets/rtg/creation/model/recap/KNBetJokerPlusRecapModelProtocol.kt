/*
 * The contract for the Joker+ section of a bet recap, which lists its numbered Joker+ game models.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.recap

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetJokerPlusGameModelProtocol

//region KNBetJokerPlusRecapModelProtocol interface
interface KNBetJokerPlusRecapModelProtocol {

    val mineTiaJokerPlusGames: List<KNBetJokerPlusGameModelProtocol>

}
