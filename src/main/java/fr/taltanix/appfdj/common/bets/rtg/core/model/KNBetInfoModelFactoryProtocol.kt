/*
 * Defines the set of bet info rows one factory exposes; in the factory shown, a null value means
 * that row does not apply to the bet.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol

interface KNBetInfoModelFactoryProtocol {

    val betInfoBet : KNLabelModelProtocol?
    val betInfoInstantGameBet : KNLabelModelProtocol?
    val betInfoJokerPlusBet : KNLabelModelProtocol?
    val betInfoOptionBet : KNLabelModelProtocol?
    val betInfoPartBet : KNLabelModelProtocol?
    val betInfoParts : KNLabelModelProtocol?
    val betInfoObteVik : KNLabelModelProtocol?
    val betInfoTotalBet : KNLabelModelProtocol?

}
