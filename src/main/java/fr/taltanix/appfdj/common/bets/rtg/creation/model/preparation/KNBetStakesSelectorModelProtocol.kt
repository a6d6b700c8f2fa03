/*
 * The contract for a stake selector: a heading and its stake choices.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

interface KNBetStakesSelectorModelProtocol {

    val betStakesSelectorTitle: String
    val betStakesSelectorStakes: List<KNBetStakeModelProtocol>

}
